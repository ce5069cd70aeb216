/*
 * Draws a Cartesian grid with labelled axes and converts between plot units and pixels. The origin
 * sits at pixel (xcentre, ycentre), and each unit spans division pixels. The y axis is flipped,
 * because screen y grows downward. The conversions and paint all read the same fields, so changing
 * division or the centre before a repaint rescales the whole drawing. The constructor attaches a
 * listener that routes clicks back to this_mouseClicked.
 */
package complexe1;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class repere extends Canvas {

  int division = 30;
  /**
   * Tolerance in plot units used by proche.
   */
  double precision = 0.3;
  public int ycentre = 200,xcentre = 250;

  /**
   * Rounds x to the nearest 1/scale; with scale 10, 3.14159 becomes 31.4159, which rounds to 31
   * and gives 3.1.
   */
  public double arrondit (int scale, double x) {
    return (double) Math.round(x*scale)/scale;
  }

  /**
   * True only when both coordinate gaps are strictly below precision, so the points must fall in a
   * square, not a circle.
   */
  public boolean proche (double x1, double y1, double x2, double y2) {
    return ((Math.abs(x1-x2)<precision) && (Math.abs(y1-y2)<precision));
   }

  /**
   * With the defaults, x=2 gives 250+60=310; the int cast truncates toward zero.
   */
  public int xecran (double x) {
    return (int) (xcentre + division*x);
  }

  /**
   * Subtracts, so positive y goes up; y=2 gives 200-60=140.
   */
  public int yecran (double y) {
    return (int) (ycentre - division*y);
  }

  /**
   * Inverse of xecran without truncation: pixel 310 gives (310-250)/30=2.0.
   */
  public double xrepere (double x) {
    return (x-xcentre)/division;
  }

  public double yrepere (double y) {
    return (ycentre - y)/division;
  }

  public double distance_arrondie (double x1, double y1, double x2, double y2) {
      return arrondit(10,Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)));
  }

  /**
   * The sign of l sets the direction, and l/|l| is ±1 to pull the two head strokes 2 px back from
   * the tip, so l must be nonzero.
   */
  void fleche (Graphics g,int x1, int y1, int l, boolean vert) {
    if (vert) {
      g.drawLine(x1, y1, x1, y1+l);
      g.drawLine(x1, y1+l, x1-2, y1+l-2*l/Math.abs(l));
      g.drawLine(x1, y1+l, x1+2, y1+l-2*l/Math.abs(l));
    }
    else {
      g.drawLine(x1, y1, x1+l, y1);
      g.drawLine(x1+l, y1, x1+l-2*l/Math.abs(l),y1+2);
      g.drawLine(x1+l, y1, x1+l-2*l/Math.abs(l),y1-2);
    }
  }


  public void paint(Graphics g) {
    Rectangle r = getBounds();
    int xdecal,ydecal,hlines,vlines;

    hlines=r.height/division;
    vlines=r.width/division;
    // Offsets the grid so one line passes through the centre: (250/30+1)*30-250=20, and line i=9
    // lands at 270-20=250.
    xdecal=(xcentre/division+1)*division-xcentre;
    ydecal=(ycentre/division+1)*division-ycentre;

    // Dessin du reseau de lignes
    g.setColor(new Color(255,220,220));
    // The loop runs to hlines+1 so that a partial cell at the far edge still gets its line.
    for (int i=1;i<=hlines+1;i++)
       g.drawLine(0,i*division-ydecal,r.width+xcentre,i*division-ydecal);
    for (int i=1;i<=vlines+1;i++)
       g.drawLine(i*division-xdecal,0,i*division-xdecal,r.height);

    // Dessin des axes
    g.setColor(new Color(230,150,150));
    g.drawLine(xecran(0),0,xecran(0),r.height);
    g.drawLine(0,yecran(0),r.width+xcentre,yecran(0));
    g.setColor(new Color(150,40,40));
    g.drawString("u",xecran(0)+division/2, yecran(0)+15);
    fleche(g,xecran(0)+division/2,yecran(0)+5,8,false);
    g.drawString("v",xecran(0)+2,yecran(0)-division/2+6);
    fleche(g,xecran(0)+2,yecran(0)-division/2-4,8,false);
    g.drawString("O",xecran(0)+2,yecran(0)+12);
    // A negative length points the vertical arrow up the screen, matching positive y.
    fleche(g,xecran(0),yecran(0),-division,true);
    fleche(g,xecran(0),yecran(0),division,false);



     g.setColor(Color.getHSBColor(0.1f,0.5f,0.5f));
    g.drawString("(c)EXEMPLE",r.width-85,r.height-6);

  }

  public repere() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
   }

  private void jbInit() throws Exception {
    // Sends mouse clicks through repereMouseListener to this_mouseClicked.
    addMouseListener(new repereMouseListener(this));
   }

  void this_mouseClicked(MouseEvent e) {
  }

}
