/*
 * Applet, also runnable standalone through main, where the user types two complex numbers a and b
 * as real and imaginary parts and can zoom a visucplx canvas. jbInit builds the layout and copies
 * the titre and mode parameters into the canvas. Each edit of one of the four fields goes through
 * an adapter listener into redessine, which parses all four fields and pushes the values to the
 * canvas. The + and - buttons change the canvas scale in steps of 10.
 */
package complexe1;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class transfo extends Applet {
  /**
   * Set to true only by main; it makes getParameter read system properties instead of applet tags.
   */
  boolean isStandalone = false;
  /**
   * The applet writes modef, polaire, deux, division, ax, ay, bx, by and erreur on this canvas,
   * and how they are drawn is up to visucplx.
   */
  visucplx canvas1 = new visucplx();
  BorderLayout borderLayout1 = new BorderLayout();
  TextField textField1 = new TextField();
  Panel panel1 = new Panel();
  TextField a1 = new TextField();
  TextField a2 = new TextField();
  TextField b1 = new TextField();
  TextField b2 = new TextField();
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  Label label4 = new Label();
  Button button1 = new Button();
  Button button2 = new Button();

  //Get a parameter value
  public String getParameter(String key, String def) {
    // In applet mode, returns def when the tag is absent; standalone, System.getProperty supplies
    // def the same way.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public transfo() {
  }

  //Initialize the applet
  public void init() {
    try  {
      // Exceptions are printed, not rethrown, so a failure partway leaves whatever components and
      // settings were already applied.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    this.setBackground(Color.white);
    this.setLayout(borderLayout1);
    textField1.setBackground(SystemColor.menu);
    textField1.setEditable(false);
    textField1.setFont(new Font("Serif", 0, 12));
    a1.setColumns(4);
    // The text is set before the listener is attached, so these defaults (a=0+1i, b=0+0i) do not
    // trigger redessine.
    a1.setText("0");
    a1.addTextListener(new A1TextListener(this));
    a2.setColumns(4);
    a2.setText("1");
    a2.addTextListener(new A2TextListener(this));
    b1.setColumns(4);
    b1.setText("0.0");
    b1.addTextListener(new B1TextListener(this));
    b2.setColumns(4);
    b2.setText("0.0");
    b2.addTextListener(new B2TextListener(this));
    label1.setText("a=");
    label2.setText("  ; b=");
    label3.setText("+i");
    label4.setText("+i");
    button1.setLabel("+");
    button1.addActionListener(new Button1ActionListener(this));
    button2.setLabel("-");
    button2.addActionListener(new Button2ActionListener(this));
    // The title bar goes at the bottom, the canvas fills the centre, and the input row sits on
    // top.
    this.add(textField1, BorderLayout.SOUTH);
    this.add(canvas1, BorderLayout.CENTER);
    this.add(panel1,  BorderLayout.NORTH);
    panel1.add(label1, null);
    panel1.add(a1, null);
    panel1.add(label3, null);
    panel1.add(a2, null);
    panel1.add(label2, null);
    panel1.add(b1, null);
    panel1.add(label4, null);
    panel1.add(b2, null);
    panel1.add(button1, null);
    panel1.add(button2, null);
    textField1.setText(getParameter("titre", ""));
    // A missing mode reads as 1. A non-integer mode throws NumberFormatException, which ends jbInit
    // and leaves the settings below it unset, so the applet stays in mode 1.
    canvas1.modef=Integer.parseInt(getParameter("mode", "1"));
    // Modes 2, 3 and 7 turn polaire on, and modes 5 and above set deux.
    canvas1.polaire=(canvas1.modef==2)||(canvas1.modef==7)||(canvas1.modef==3);
    canvas1.deux=(canvas1.modef>=5);
    // Mode-specific starting scales; these override division before any button press.
    if (canvas1.modef==8) canvas1.division=80;
    if (canvas1.modef==3) canvas1.division=50;

    // Mode 10 also presets the canvas values to match the field defaults a=0+1i and b=0+0i.
    if (canvas1.modef==10) {
        canvas1.division=80;
        canvas1.ax=0.0;
        canvas1.ay=1.0;
        canvas1.bx=0.0;
        canvas1.by=0.0;
    }
  }
  //Main method
  public static void main(String[] args) {
    transfo applet = new transfo();
    // Must be set before init, so that jbInit's getParameter calls read system properties.
    applet.isStandalone = true;
    Frame frame = new Frame();
    frame.add(applet, BorderLayout.CENTER);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closing the window ends the whole JVM.
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.setSize(500,450);
    frame.setVisible(true);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Information applet";
  }
  //Get parameter info
  public String[][] getParameterInfo()  {
    return null;
  }

  public void redessine() {
   try {
    // Each call re-parses all four fields: a1 "2" and a2 "-1.5" give ax=2, ay=-1.5. If one field
    // fails, for example while it is empty during typing, the fields before it keep their new
    // values, later ones keep their old values, and erreur is set.
    canvas1.ax=Double.valueOf(a1.getText().trim()).doubleValue();
    canvas1.ay=Double.valueOf(a2.getText().trim()).doubleValue();
    canvas1.bx=Double.valueOf(b1.getText().trim()).doubleValue();
    canvas1.by=Double.valueOf(b2.getText().trim()).doubleValue();
    canvas1.erreur=false;
    canvas1.repaint();

  }
    catch (NumberFormatException e) {
    canvas1.erreur=true;
    }
  // This runs in both paths, so the canvas repaints even after a parse error, and twice after a
  // success.
  canvas1.repaint();

  }

  /**
   * All four text handlers ignore the event and just re-read every field.
   */
  void b1_textValueChanged(TextEvent e) {
  redessine();
  }

  void b2_textValueChanged(TextEvent e) {
  redessine();
  }

  void a1_textValueChanged(TextEvent e) {
  redessine();
  }

  void a2_textValueChanged(TextEvent e) {
  redessine();
  }
  void button1_actionPerformed(ActionEvent e) {
  // Grows only while below 100: from 80 the steps give 90, then 100, and a third press leaves it
  // unchanged.
  if (canvas1.division<100) canvas1.division+=10;
  canvas1.repaint();
  }

  void button2_actionPerformed(ActionEvent e) {
  // Shrinks only while above 10: from 30 it goes to 20, then 10, then it stays at 10.
  if (canvas1.division>10) canvas1.division-=10;
  canvas1.repaint();
  }
}
