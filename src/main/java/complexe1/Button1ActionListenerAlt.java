/*
 * Forwards each action event to transfo.button1_actionPerformed, the same target as
 * Button1ActionListener.
 */
package complexe1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Button1ActionListenerAlt implements ActionListener {
  private transfo adaptee;
  Button1ActionListenerAlt(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button1_actionPerformed(e);
  }
}
