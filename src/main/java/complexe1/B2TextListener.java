/*
 * Forwards each text change in its field to transfo's b2_textValueChanged handler.
 */
package complexe1;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class B2TextListener implements TextListener {
  private transfo adaptee;
  B2TextListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e) {
    adaptee.b2_textValueChanged(e);
  }
}
