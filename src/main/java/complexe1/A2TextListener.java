/*
 * Forwards each text change in its field to transfo's a2_textValueChanged handler.
 */
package complexe1;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class A2TextListener implements TextListener {
  private transfo adaptee;
  A2TextListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e) {
    adaptee.a2_textValueChanged(e);
  }
}
