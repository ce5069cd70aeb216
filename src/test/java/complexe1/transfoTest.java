/*
 * Drives the transfo applet end to end: each test builds it from parameters or through main, then
 * sends it synthetic mouse, text and button events. peint renders visucplx into an image while
 * recording every drawn string. Assertions read those strings, sample pixel colours at points
 * computed from the frame, or inspect canvas fields such as mx, my, division and erreur. textes
 * and image are overwritten by each peint, so a text or pixel check only reflects the latest one.
 */
package complexe1;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.DebugGraphics;
import org.junit.jupiter.api.Test;

// Runs under a display (xvfb-run): Applet, Button and TextField need one.
class transfoTest {
  List<String> textes = new ArrayList<>();
  BufferedImage image;

  // Builds the applet as its host does: the parameters come from its AppletStub.
  static transfo applet(String... params) {
    Map<String, String> p = new HashMap<>();
    // Arguments are name/value pairs; an odd count throws at params[i+1].
    for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i+1]);
    transfo t = new transfo();
    // The proxy answers only getParameter, from the map, and returns null for every other stub
    // call.
    t.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
        new Class<?>[] {AppletStub.class}, (o, m, a) -> m.getName().equals("getParameter") ? p.get(a[0]) : null));
    t.init();
    // These bounds match the 500x400 image peint draws into, so test pixel coordinates line up
    // with the canvas.
    t.canvas1.setBounds(0, 0, 500, 400);
    return t;
  }

  // Paints the canvas into a new image and keeps the strings it writes.
  void peint(visucplx c) {
    textes.clear();
    image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
    // Wrapping the image's Graphics in DebugGraphics lets drawString be overridden to record each
    // string before drawing it.
    c.paint(new DebugGraphics(image.getGraphics()) {
      public void drawString(String s, int x, int y) {
        textes.add(s);
        super.drawString(s, x, y);
      }
    });
  }

  Color pixel(int x, int y) {
    return new Color(image.getRGB(x, y));
  }

  static void souris(visucplx c, int id, int x, int y) {
    // Click count 1, no modifiers and no popup trigger; dispatchEvent delivers it to the canvas's
    // own listeners.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }

  static void saisit(TextField f, String s) {
    f.setText(s);
    // setText alone is followed by an explicit TEXT_VALUE_CHANGED so the field's listeners run in
    // the test thread.
    f.dispatchEvent(new TextEvent(f, TextEvent.TEXT_VALUE_CHANGED));
  }

  static void clique(Button b, int fois) {
    for (int i = 0; i < fois; i++) b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  // Starts the program as java -jar does, with the given system properties, and returns its applet.
  static transfo demarre(String mode, String titre) {
    // Clearing the property covers the case where no mode is given at all.
    if (mode == null) System.clearProperty("mode"); else System.setProperty("mode", mode);
    System.setProperty("titre", titre);
    transfo.main(new String[0]);
    // The frame opened by main is taken as the last one in getFrames and disposed at once; its
    // first child is the applet.
    Frame[] frames = Frame.getFrames();
    Frame f = frames[frames.length - 1];
    f.dispose();
    return (transfo) f.getComponent(0);
  }

  @Test void demarrageAutonomeLitModeEtTitreDesProprietes() {
    transfo t = demarre("7", "Produit");
    assertEquals(7, t.canvas1.modef);
    assertTrue(t.canvas1.polaire);
    assertEquals("Produit", t.textField1.getText());
    // With no mode property the canvas falls back to mode 1.
    assertEquals(1, demarre(null, "").canvas1.modef);
  }

  @Test void mode1EcritMEtSesProjetesEtLeDeplaceAuDixieme() {
    transfo t = applet("mode", "1", "titre", "Affixe");
    visucplx c = t.canvas1;
    assertEquals("Affixe", t.textField1.getText());
    peint(c);
    assertTrue(textes.contains("z(M)= 1.0 + 1.0i"));
    // M=(1,1) lands on pixel (280,170); (278,168) is on its blue mark and (265,170) on the green
    // line at y=1.
    assertEquals(Color.blue, pixel(278, 168));
    assertEquals(Color.green, pixel(265, 170));
    // With the origin at (250,200) and 30 pixels per unit, the drag to (317,100) gives (67/30,
    // 100/30) = (2.23, 3.33), rounded to (2.2, 3.3).
    souris(c, MOUSE_PRESSED, 280, 170);
    souris(c, MOUSE_DRAGGED, 317, 100);
    assertEquals(2.2, c.mx);
    assertEquals(3.3, c.my);
  }

  @Test void mode2EcritMSousFormeTrigonometrique() {
    visucplx c = applet("mode", "2", "titre", "").canvas1;
    peint(c);
    // 1.41 and 0.79 are |1+i| = √2 and π/4, rounded to two places.
    assertTrue(textes.contains("z(M)= 1.41 exp(0.79 i)"));
    assertEquals(Color.blue, pixel(278, 168));
    assertEquals(Color.green, pixel(265, 170));
  }

  @Test void modeMalformeDonneLeMode1() {
    visucplx c = applet("mode", "x", "titre", "T").canvas1;
    assertEquals(1, c.modef);
    assertFalse(c.polaire);
  }

  @Test void mode3RemplitLeSecteurEtEcritModuleEtArgument() {
    visucplx c = applet("mode", "3", "titre", "").canvas1;
    assertEquals(50, c.division);
    peint(c);
    assertTrue(textes.containsAll(List.of("z(M)= 1.0 + 1.0i = z(M)= 1.41 exp(0.79 i)", "1.41")));
    // At 50 pixels per unit, (264,195) is the offset (14,5) from the origin, about 20°, inside the
    // sector between angles 0 and π/4.
    assertEquals(Color.getHSBColor(.5f, 1f, .8f), pixel(264, 195));
  }

  @Test void mode4DessineLeConjugue() {
    visucplx c = applet("mode", "4", "titre", "").canvas1;
    peint(c);
    assertTrue(textes.contains("z(M')= 1.0 - 1.0i = z(M')= 1.41 exp(-0.79 i)"));
    // The conjugate 1-i maps to pixel (280,230), just beside the sampled point.
    assertEquals(Color.red, pixel(278, 228));
  }

  @Test void mode5EcritLeVecteurMNEtDeplaceN() {
    visucplx c = applet("mode", "5", "titre", "").canvas1;
    peint(c);
    assertTrue(textes.contains("z(MN)= -1.0"));
    // Pixel (250,170) is N=(0,1), since MN starts at -1; the drag to (340,140) moves N to (3,2),
    // so MN = 2+i while M stays put.
    souris(c, MOUSE_PRESSED, 250, 170);
    souris(c, MOUSE_DRAGGED, 340, 140);
    peint(c);
    assertTrue(textes.contains("z(MN)= 2.0 + 1.0i"));
    assertEquals(1.0, c.mx);
  }

  @Test void relacherOuBougerSansBoutonLacheLePoint() {
    visucplx c = applet("mode", "5", "titre", "").canvas1;
    souris(c, MOUSE_PRESSED, 280, 170);
    souris(c, MOUSE_RELEASED, 280, 170);
    souris(c, MOUSE_DRAGGED, 340, 140);
    souris(c, MOUSE_PRESSED, 250, 170);
    souris(c, MOUSE_MOVED, 250, 170);
    souris(c, MOUSE_DRAGGED, 340, 140);
    // A release, or a move with no button, drops the selection, so neither later drag moves M or
    // N.
    assertEquals(List.of(1.0, 1.0, 0.0, 1.0), List.of(c.mx, c.my, c.nx, c.ny));
  }

  @Test void mode6DessineLaSomme() {
    visucplx c = applet("mode", "6", "titre", "").canvas1;
    peint(c);
    assertTrue(textes.contains("z(S)= 1.0 + 2.0i"));
    // The sum 1+2i maps to pixel (280,140).
    assertEquals(Color.red, pixel(278, 138));
  }

  @Test void mode7DessineLeProduitSousSesDeuxFormes() {
    visucplx c = applet("mode", "7", "titre", "").canvas1;
    peint(c);
    // (1+i)·i = -1+i, modulus √2 and argument 3π/4 ≈ 2.36, drawn at pixel (220,170).
    assertTrue(textes.contains("z(P)= -1.0 + 1.0i = z(P)= 1.41 exp(2.36 i)"));
    assertEquals(Color.red, pixel(218, 168));
  }

  @Test void mode8DessineLImageDeM() {
    visucplx c = applet("mode", "8", "titre", "").canvas1;
    assertEquals(80, c.division);
    peint(c);
    assertTrue(textes.contains("z(M')= 0.5"));
    // At 80 pixels per unit, 0.5 lands at x = 250 + 40 = 290.
    assertEquals(Color.blue, pixel(288, 198));
  }

  @Test void modes8Et10DeplacentSansArrondir() {
    for (String mode : new String[] {"8", "10"}) {
      visucplx c = applet("mode", mode, "titre", "").canvas1;
      souris(c, MOUSE_PRESSED, 330, 120);
      souris(c, MOUSE_DRAGGED, 337, 101);
      // At 80 pixels per unit the drag gives (87/80, 99/80) exactly, with no rounding to a tenth.
      assertEquals(1.0875, c.mx, 1e-9, mode);
      assertEquals(1.2375, c.my, 1e-9, mode);
    }
  }

  @Test void mode10CalculeMPrimeEtLeCentreDepuisLesChamps() {
    transfo t = applet("mode", "10", "titre", "");
    visucplx c = t.canvas1;
    assertEquals(80, c.division);
    peint(c);
    assertTrue(textes.containsAll(List.of("z(M')= -1.0 + 1.0i", "z(W)=  0 ")));
    saisit(t.b1, "2");
    peint(c);
    assertTrue(textes.containsAll(List.of("z(M')= 1.0 + 1.0i", "z(W)= 1.0 + 1.0i")));
  }

  @Test void mode10AvecAEgalA1TraceLaTranslationSansCentre() {
    transfo t = applet("mode", "10", "titre", "");
    saisit(t.a1, "1");
    saisit(t.a2, "0");
    saisit(t.b1, "2");
    peint(t.canvas1);
    assertTrue(textes.contains("z(M')= 3.0 + 1.0i"));
    assertFalse(textes.stream().anyMatch(s -> s.startsWith("z(W)")));
    // (400,120) lies on y=1 between M at pixel 330 and M' at 490.
    assertEquals(Color.orange, pixel(400, 120));
  }

  @Test void mode10ChampMalformeAfficheErreurDeSaisie() {
    transfo t = applet("mode", "10", "titre", "");
    // "i" does not parse, so erreur is set, the last drawn string is the error message and M's
    // affix is not written.
    saisit(t.a2, "i");
    assertTrue(t.canvas1.erreur);
    peint(t.canvas1);
    assertEquals(List.of("Erreur de Saisie"), textes.subList(textes.size() - 1, textes.size()));
    assertFalse(textes.contains("z(M)= 1.0 + 1.0i"));
    saisit(t.a2, "1");
    assertFalse(t.canvas1.erreur);
  }

  /**
   * Division starts at 30 and moves by 10 per click, held between 10 and 100: 40, then 100 after
   * eleven more, 90, then 10.
   */
  @Test void zoomChangeLaDivisionDe10Entre10Et100() {
    transfo t = applet("mode", "1", "titre", "");
    clique(t.button1, 1);
    assertEquals(40, t.canvas1.division);
    clique(t.button1, 11);
    assertEquals(100, t.canvas1.division);
    clique(t.button2, 1);
    assertEquals(90, t.canvas1.division);
    clique(t.button2, 12);
    assertEquals(10, t.canvas1.division);
  }

  @Test void mode21DessinePUneFoisApresAjouteEtNeSelectionneRien() {
    visucplx c = applet("mode", "21", "titre", "").canvas1;
    c.ajoute(2, 3);
    peint(c);
    assertTrue(textes.contains("P"));
    // P=(2,3) maps to pixel (310,110); its label is drawn only in the first paint after ajoute.
    assertEquals(Color.red, pixel(308, 108));
    peint(c);
    assertFalse(textes.contains("P"));
    // In mode 21 pressing on M selects nothing, so the drag leaves M in place.
    souris(c, MOUSE_PRESSED, 280, 170);
    souris(c, MOUSE_DRAGGED, 340, 140);
    assertEquals(0, c.estSelect);
    assertEquals(1.0, c.mx);
  }
}
