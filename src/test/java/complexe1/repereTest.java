/*
 * Checks the formatting and coordinate helpers without a display: visucplx.algebrique writes a
 * point's affix, reDraw rounds the dragged point, and repere converts between screen pixels and
 * frame units.
 */
package complexe1;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class repereTest {
  visucplx c = new visucplx();

  @Test void algebriqueEcritLesSignesEtZero() {
    assertEquals("z(A)= 1.0 + 2.0i", c.algebrique("A", 1, 2));
    assertEquals("z(A)= 1.0 - 2.0i", c.algebrique("A", 1, -2));
    assertEquals("z(A)=  - 2.0i", c.algebrique("A", 0, -2));
    assertEquals("z(A)= 2.0i", c.algebrique("A", 0, 2));
    assertEquals("z(A)= -3.0", c.algebrique("A", -3, 0));
    assertEquals("z(A)=  0 ", c.algebrique("A", 0, 0));
  }

  /**
   * With estSelect 2 the drag moves N and rounds it to a tenth; with 0 nothing moves, so M keeps
   * its starting (1.0, 1.0) and N its rounded value.
   */
  @Test void reDrawArrondiLePointSelectionne() {
    c.estSelect = 2;
    c.reDraw(2.34, -1.26, false);
    assertEquals(2.3, c.nx);
    assertEquals(-1.3, c.ny);
    c.estSelect = 0;
    c.reDraw(5, 5, true);
    assertEquals(List.of(1.0, 1.0, 2.3, -1.3), List.of(c.mx, c.my, c.nx, c.ny));
  }

  @Test void conversionsEcranRepereEtDistances() {
    repere r = new repere();
    // The x origin sits at pixel 250 with 30 pixels per unit: x=1 gives 280, and pixel 220 maps
    // back to -1.
    assertEquals(280, r.xecran(1));
    assertEquals(170, r.yecran(1));
    assertEquals(-1.0, r.xrepere(220));
    assertEquals(1.0, r.yrepere(170));
    assertEquals(2.3, r.arrondit(10, 2.346));
    // An offset of 0.29 on both axes is accepted but 0.3 on x alone is not, so proche does not
    // test straight-line distance.
    assertTrue(r.proche(0, 0, 0.29, -0.29));
    assertFalse(r.proche(0, 0, 0.3, 0));
    // Results are rounded to a tenth: the 3-4-5 triangle gives 5.0 and the unit diagonal, about
    // 1.414, gives 1.4.
    assertEquals(5.0, r.distance_arrondie(0, 0, 3, 4));
    assertEquals(1.4, r.distance_arrondie(0, 0, 1, 1));
  }
}
