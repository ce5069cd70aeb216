/*
 * Forwards each action event from its button to transfo.button1_actionPerformed, which enlarges
 * the canvas scale.
 */
package complexe1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Button1ActionListener implements ActionListener {
  private transfo adaptee;
  Button1ActionListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button1_actionPerformed(e);
  }
}
