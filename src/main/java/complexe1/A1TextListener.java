/*
 * Forwards each text change in its field to transfo's a1_textValueChanged handler.
 */
package complexe1;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class A1TextListener implements TextListener {
  private transfo adaptee;
  A1TextListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e) {
    adaptee.a1_textValueChanged(e);
  }
}
