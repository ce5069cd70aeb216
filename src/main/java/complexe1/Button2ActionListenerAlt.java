/*
 * Forwards each action event to transfo.button2_actionPerformed, the same target as
 * Button2ActionListener.
 */
package complexe1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Button2ActionListenerAlt implements ActionListener {
  private transfo adaptee;
  Button2ActionListenerAlt(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button2_actionPerformed(e);
  }
}
