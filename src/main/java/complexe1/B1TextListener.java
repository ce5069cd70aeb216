/*
 * Forwards each text change in its field to transfo's b1_textValueChanged handler.
 */
package complexe1;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class B1TextListener implements TextListener {
  private transfo adaptee;
  B1TextListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e) {
    adaptee.b1_textValueChanged(e);
  }
}
