/*
 * Forwards each action event from its button to transfo.button2_actionPerformed, which shrinks the
 * canvas scale.
 */
package complexe1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Button2ActionListener implements ActionListener {
  private transfo adaptee;
  Button2ActionListener(transfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button2_actionPerformed(e);
  }
}
