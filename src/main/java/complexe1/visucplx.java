/*
 * Draws the complex plane with a point M, and often a second point N, showing each point's
 * algebraic or trigonometric form and a derived point chosen by modef. The derived points are a
 * conjugate, a difference, a sum, a product, a rational map or an affine map z' = az + b with its
 * centre. A mouse press picks the point near the cursor, dragging moves it through reDraw, which
 * repaints, and release, plain move or exit clears the choice. In modes 21 and 22, ajoute places P
 * and raises dessp, which paint consumes on its next call.
 */
package complexe1;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class visucplx extends repere{

	//donnees
	public double nx=0, ny=1, mx=1, my=1;
	/**
	 * Derived point P or M', recomputed by paint in several modes or set by ajoute.
	 */
	double px, py;
    /**
     * 0 when nothing is selected, 1 when M is dragged, 2 when N is dragged.
     */
    public int estSelect=0;
    /**
     * When polaire is true, complexe writes the modulus/argument form instead of a + bi.
     */
    public boolean polaire=false, deux=false;
	//valeurs de modef:
	//1 Affixe de M
    //3 affixe et trigo
  //7 produit
  //10 transformation
  //21 visualise un cercle
  //22 transforme un point
  
  //dessp est la variable qui sert a engager le dessin d'un point
  
	public int modef=1;
    /**
     * Set by ajoute and cleared by paint after P is drawn once, so P disappears on the repaint
     * after that.
     */
    boolean dessp;
	private int sx, sy; //position ddu point dans l'ppsition d'ecriture des complexes
	//  constantes pour la transformation
  	public double ax, ay, bx, by;
	/**
	 * While true, mode 10 draws only "Erreur de Saisie".
	 */
	boolean erreur=false;
	
    //Construction et initialisation
    public visucplx() {
        try {
            // Registers the mouse listeners; without this the points cannot be dragged.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

      /**
       * Builds "z(nom)= x + yi", omitting a zero part. When xx is 0 and yy > 0 no sign is written,
       * but yy < 0 always writes " - " before |yy|, e.g. (0,-3) gives "z(M)=  - " + arrondit(10,3)
       * + "i". Both zero give " 0 ".
       */
      public String algebrique(String nom, double xx, double yy){
	String s="z("+nom+")= ";
	if (xx!=0)
	s+=arrondit(10, xx);
	if (xx!=0 & yy>0) s+=" + ";
	else if (yy<0) s+=" - ";
	if (yy!=0)
	s+=arrondit(10, Math.abs(yy))+"i";
	if (xx==0 & yy==0)
	s+=" 0 ";
	return s;
      }
    private String trigono(String nom, double xx, double yy){
        // atan2 gives the argument in radians in (-π, π], and 0 at the origin.
        double angle= arrondit(100, Math.atan2(yy, xx));
	return "z("+nom+")= "+arrondit(100, Math.sqrt(xx*xx+yy*yy))+" exp("+angle+" i)";
    }
    private String complexe(String nom, double xx, double yy){
        return polaire?trigono(nom,xx,yy):algebrique(nom,xx,yy);
    }

    //dessine le point d'affixe (x,y). decal : rang dans l'ecrit
    private void dessinePointTrig(String nom, double x, double y, int decal, Graphics g){
        int larg=division+5*decal;
        double degres=Math.atan2(y,x)*180/Math.PI;
        int degresi=(int) Math.round(degres);
        // Maps the angle into [0, 360) so the arc always sweeps counterclockwise from the positive
        // x axis, e.g. -90° becomes 270°.
        if (degresi<0) degresi+=360;
        g.drawRect(xecran(x)-2, yecran(y)-2, 4, 4);   //le point
	g.drawString(nom, xecran(x)+3, yecran(y));   //son nom
        g.drawString(algebrique(nom, x, y)+" = "+trigono(nom,x,y), sx, sy+decal*12);     //son ecriture
	g.drawLine(xecran(0), yecran(0), xecran(x), yecran(y));
        g.drawArc(xecran(0)-larg, yecran(0)-larg, larg*2, larg*2, 0, degresi);
    }
    /**
     * Unlike dessinePointTrig, the angle is not normalised, so a negative argument gives a filled
     * arc swept clockwise.
     */
    private void dessinePointTrig1(String nom, double x, double y, int decal, Graphics g){
        int larg=division+5*decal;
        double theta=Math.atan2(y,x);
        double degres=theta*180/Math.PI;
        int degresi=(int) Math.round(degres);
        double module=Math.sqrt(x*x+y*y);
        g.drawRect(xecran(x)-2, yecran(y)-2, 4, 4);   //le point
	g.drawString(nom, xecran(x)+3, yecran(y));   //son nom
        g.drawString(algebrique(nom, x, y)+" = "+trigono(nom,x,y), sx, sy+decal*12);     //son ecriture
        g.setColor(Color.getHSBColor(0.5f,1.0f,0.8f));
        g.fillArc(xecran(0)-larg, yecran(0)-larg, larg*2, larg*2, 0, degresi);
        // The argument label sits at radius 0.6 on the half angle; it is drawn only when the
        // modulus exceeds 2.
        if (module>2){
            g.setColor(Color.getHSBColor(0.5f,0.5f,0.5f));
            g.drawString(""+arrondit(100,theta),xecran(.6*Math.cos(theta/2)),yecran(.6*Math.sin(theta/2)));
        }
        g.setColor(Color.blue);
	g.drawLine(xecran(0), yecran(0), xecran(x), yecran(y));
        g.drawString(""+arrondit(100,module),xecran(x/2),yecran(y/2));
    }
    //tracé sur l'écran
    public void paint(Graphics g)
    {//trace de la grille
	Rectangle r = getBounds();
 	    // The centre is recomputed from the current bounds on every paint, before super.paint and
 	    // all xecran/yecran calls, so a resize takes effect on the next repaint.
 	    ycentre=r.height/2;
		xcentre=r.width/2;
 	super.paint(g);
	//trace du point en clair
	g.setColor(Color.blue);
	sx=division;
	sy=r.height-28;
	// The "M" label is drawn in every mode, even those that draw no square for M.
	g.drawString("M",xecran(mx)+3, yecran(my));
        switch (modef){
	case 1: case 2:
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point
		g.drawString("M",xecran(mx)+3, yecran(my)); //son nom

		g.drawString(complexe("M", mx, my), sx, sy);     //son ecriture
	//trace des projetes
		g.setColor(Color.green);
		g.drawLine(xecran(0), yecran(my), xecran(mx), yecran(my));
		g.drawLine(xecran(mx), yecran(0), xecran(mx), yecran(my));
		break;
        case 3:
            // decal -4 shrinks the arc radius by 20 pixels and puts the text 48 pixels above sy.
            dessinePointTrig1("M", mx, my, -4, g);
            break;
        case 4:
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point
		g.drawString("M",xecran(mx)+3, yecran(my)); //son nom

		g.drawString(algebrique("M", mx, my)+" = "+trigono("M",mx,my), sx, sy);     //son ecriture
         g.drawLine(xecran(0), yecran(0), xecran(mx), yecran(my));
         // M' is the conjugate of M: same real part, opposite imaginary part.
         px=mx;
		py=-my;
      g.drawString(algebrique("M'", px, py)+" = "+trigono("M'",px,py), sx, sy+12);     //son ecriture
      g.setColor(Color.red);
      		g.drawRect(xecran(px)-2, yecran(py)-2, 4, 4);   //le point
		
	g.drawLine(xecran(0), yecran(0), xecran(px), yecran(py));
		g.drawString("M'",xecran(px)+3, yecran(py)); //son nom

         break;

        case 5:
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
		g.drawString("M",xecran(mx)+3, yecran(my)); 
		g.drawString(complexe("M",mx,my), sx, sy);     
		g.drawRect(xecran(nx)-2, yecran(ny)-2, 4, 4);   //le point N
		g.drawString("N",xecran(nx)+3, yecran(ny)); 
		g.drawString(complexe("N",nx,ny), sx, sy+12);     
		// MN = N - M, with each difference passed through arrondit(10, ...) before display.
		g.drawString(complexe("MN",arrondit(10,nx-mx),arrondit(10,ny-my)), sx, sy+24);     
		g.drawLine(xecran(0), yecran(0), xecran(mx), yecran(my));
		g.drawLine(xecran(0), yecran(0), xecran(nx), yecran(ny));
		g.setColor(Color.red);
		g.drawLine(xecran(mx), yecran(my), xecran(nx), yecran(ny));
        break;
        case 6:
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
		g.drawString("M",xecran(mx)+3, yecran(my)); 
		g.drawString(complexe("M",mx,my), sx, sy);     
		g.drawRect(xecran(nx)-2, yecran(ny)-2, 4, 4);   //le point N
		g.drawString("N",xecran(nx)+3, yecran(ny)); 
		g.drawString("S",xecran(nx+mx)+3, yecran(ny+my)); 
		g.drawString(complexe("N",nx,ny), sx, sy+12);     
		g.drawString(complexe("S",arrondit(10,nx+mx),arrondit(10,ny+my)), sx, sy+24);     
		g.drawLine(xecran(0), yecran(0), xecran(mx), yecran(my));
		g.drawLine(xecran(0), yecran(0), xecran(nx), yecran(ny));
		g.setColor(Color.red);
		g.drawRect(xecran(mx+nx)-2, yecran(my+ny)-2, 4, 4);   //le point S
		g.drawString("S",xecran(mx+nx)+3, yecran(my+ny)); 
		g.drawLine(xecran(0), yecran(0), xecran(nx+mx), yecran(ny+my));
        break;

        case 7:
            g.setColor(Color.black);
            dessinePointTrig("M", mx, my, 0, g);
            g.setColor(Color.blue);
            dessinePointTrig("N", nx, ny, 1, g);
            // Product (a+bi)(c+di) = (ac-bd) + (ad+bc)i; e.g. M = N = 1+i gives P = 0 + 2i.
            px=mx*nx-ny*my;
            py=mx*ny+my*nx;
            g.setColor(Color.red);
            dessinePointTrig("P", px, py, 2, g);
            
        break;
            
        case 8:
		g.setColor(Color.black);
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
		g.drawString("M",xecran(mx)+3, yecran(my)); 
		g.drawString(complexe("M",mx,my), sx, sy);     
                // nx is reused as the divisor (mx+1)² + (my-1)², overwriting N. For M = 0 it is 2,
                // giving px = 0.5 and py = -0.5. At M = -1+i the divisor is 0, so px and py become
                // infinite or NaN.
                nx=Math.pow(mx+0+1,2)+Math.pow(my-1,2);
                px=(mx*mx+my*my+mx-2*my+1)/nx;
                py=(my-1)/nx;
		g.setColor(Color.blue);
		g.drawRect(xecran(px)-2, yecran(py)-2, 4, 4);   //le point
		g.drawString("M'",xecran(px)+3, yecran(py)); //son nom
		g.drawString(complexe("M'",px,py), sx, sy+12);     //son ecriture
        break;
        case 10:
        if (!erreur){
        g.setColor(Color.black);
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
		g.drawString("M",xecran(mx)+3, yecran(my)); 
		g.drawString(complexe("M",mx,my), sx, sy);     
		// M' = a·M + b, expanded into real and imaginary parts.
		px=ax*mx-ay*my+bx;
		py=ax*my+ay*mx+by;
		g.setColor(Color.blue);
		g.drawRect(xecran(px)-2, yecran(py)-2, 4, 4);   //le point
		g.drawString("M'",xecran(px)+3, yecran(py)); 
		g.drawString(complexe("M'",px,py), sx, sy+12);     
		// a = 1 is the only case where dd below would be 0; the map is then a translation, so only
		// the segment MM' is drawn and the break leaves the switch.
		if (ax==1 && ay==0) {
			g.setColor(Color.orange);
			g.drawLine(xecran(mx), yecran(my), xecran(px), yecran(py));
			break;}
		double dd=Math.pow(1-ax,2)+Math.pow(ay,2);
		//affixe du centre
		nx=(bx*(1-ax)-ay*by)/dd;
		ny=(by*(1-ax)+ay*bx)/dd;
		g.setColor(Color.orange);
		g.drawRect(xecran(nx)-2, yecran(ny)-2, 4, 4);   //le point
		g.drawString("W",xecran(nx)+3, yecran(ny)); 
		g.drawString(complexe("W",nx,ny), sx, sy+24);
		g.drawLine(xecran(nx), yecran(ny), xecran(mx), yecran(my));
		g.drawLine(xecran(nx), yecran(ny), xecran(px), yecran(py));}
else g.drawString("Erreur de Saisie", 50,50); 
        break;

      case 21:
      g.setColor(new Color(255, 220, 220));
	for (int  i=1; i<5; i++)
        g.drawOval(xecran(-i), yecran(i), xecran(i)-xecran(-i), yecran(-i)-yecran(i));
      g.setColor(Color.blue);
		g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
		g.drawString("M",xecran(mx)+3, yecran(my)); 
		g.drawRect(xecran(nx)-2, yecran(ny)-2, 4, 4);   //le point N
		g.drawString("N",xecran(nx)+3, yecran(ny)); 
	g.drawLine(xecran(0), yecran(0), xecran(mx), yecran(my));
	g.drawLine(xecran(0), yecran(0), xecran(nx), yecran(ny));
	if (dessp){
	g.setColor(Color.red);  //trace du produit
	g.drawRect(xecran(px)-2, yecran(py)-2, 4, 4);   
	g.drawString("P",xecran(px)+3, yecran(py)); 
	dessp=false;}
		  break;
      case 22:
	g.drawRect(xecran(mx)-2, yecran(my)-2, 4, 4);   //le point M
	g.drawString("M",xecran(mx)+3, yecran(my)); 
	g.drawRect(xecran(nx)-2, yecran(ny)-2, 4, 4);   //le point N
	g.drawString("N",xecran(nx)+3, yecran(ny)); 
	g.drawLine(xecran(0), yecran(0), xecran(mx), yecran(my));
	g.drawLine(xecran(0), yecran(0), xecran(nx), yecran(ny));
	if (dessp){
	g.setColor(Color.red);  //trace du produit
	g.drawRect(xecran(px)-2, yecran(py)-2, 4, 4);   
	g.drawString("P",xecran(px)+3, yecran(py)); 
	dessp=false;}
		  break;
        }
    }
    /**
     * Used for modes 21 and 22, where the mouse cannot move points; P is shown in the next paint
     * only.
     */
    public void ajoute(double x, double y){
        //ajoute dans un complexe
        px=x;
        py=y;
        dessp=true;
        repaint(); 
    }

    //gere le deplacement du point selectionne (M ou N)
    public void reDraw(double x, double y, boolean force){
//ramene sur la grille
	double xx, yy;
        // Modes 8 and 10 keep the exact position; other modes pass it through arrondit(10, ...).
        if (modef==8 | modef==10){
            xx=x;
            yy=y;
        }else{
            xx=arrondit(10, x);
            yy=arrondit(10, y);
        }
      switch (estSelect){
        case 1:
            // Without force, an unchanged position skips the repaint; estSelect 0 moves nothing.
            if (!force & xx==mx & yy==my) break;
            mx=xx;
            my=yy;
            repaint();
            break;
        case 2:
            if (!force & xx==nx & yy==ny) break;
            nx=xx;
            ny=yy;
            repaint();
            break;
          }
    }
    void this_mouseReleased(MouseEvent e)
    {
      estSelect=0;
    }

    void this_mouseDragged(MouseEvent e)
    {
		double x, y;
		// Converts the pixel position into plane coordinates before moving the selected point.
		x=xrepere(e.getX());
		y=yrepere(e.getY());
      if (estSelect!=0) reDraw(x, y,false);
    }
    void this_mouseMoved(MouseEvent e)
    {
      // A move with no button down means no drag is in progress.
      estSelect=0;
    }

    private void jbInit() throws Exception
    {
        this.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()
        {
            public void mouseMoved(MouseEvent e)
            {
                this_mouseMoved(e);
            }

            public void mouseDragged(MouseEvent e)
            {
                this_mouseDragged(e);
            }
        });
        this.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                this_mouseReleased(e);
            }

            public void mousePressed(MouseEvent e)
            {
                this_mousePressed(e);
            }

            public void mouseExited(MouseEvent e)
            {
                this_mouseExited(e);
            }
        });
    }
	//selectionne le point choisi
    void selectionne(double x, double y){
	//determine si un des points est suffisamment proche du point choisi
        if (estSelect==0){
      		// M is tested before N, so M wins when both are close. An existing selection is kept,
      		// and the chosen point jumps to the press position.
      		if (proche(x,y,mx, my))
	    			estSelect=1;
      		else if (proche(x,y,nx, ny))
	   				estSelect=2;
        }
   		if (estSelect!=0) reDraw(x, y,false);
		}
    void this_mousePressed(MouseEvent e)   //la souris est appuyee
    {
		double x, y;
      // Mode 8 keeps the exact press position; other modes pass it through arrondit(10, ...).
      if (modef==8)
	{x=xrepere(e.getX());
	 y=yrepere(e.getY());}
      else
	{x=arrondit(10,xrepere(e.getX()));
	 y=arrondit(10, yrepere(e.getY()));}
		// Modes 21 and 22 (and any modef of 20 or more) ignore presses, so points there change
		// only through the public fields or ajoute.
		if (modef<20)
		   selectionne(x,y);
    }

    void this_mouseExited(MouseEvent e)
    {
      // Leaving the component cancels a drag, so the next drag needs a new press.
      estSelect=0;
    }
}
