/*
 * Sends each mouse click on the repere it is attached to back to that repere's this_mouseClicked.
 */
package complexe1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class repereMouseListener extends MouseAdapter {
  private repere adaptee;
  repereMouseListener(repere adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
