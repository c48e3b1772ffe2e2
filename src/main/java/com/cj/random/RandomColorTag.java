/*
 * A JSP body tag that produces a random color as an "#rrggbb" string. doAfterBody reads the body
 * and clears it, so the body text never reaches the page. At the end tag, a random hue with fixed
 * saturation 0.5 and value 0.95 goes through hsv. When id is set the result becomes a page-scope
 * attribute under that name; otherwise it is written to the output. The id is reset after each end
 * tag and on release.
 */
package com.cj.random;

import java.io.IOException;
import java.util.Random;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class RandomColorTag extends BodyTagSupport
{
    private String id = null;
    private String sBody = null;
    private static Random rand = new Random();
	private static double RATIO = 0.618033988749895;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public int doAfterBody() throws JspException
    {
        BodyContent bodyContent = getBodyContent();
        if (bodyContent == null) {
            sBody = "";
        } else {
            if ((sBody = bodyContent.getString()) == null) {
                sBody = "";
            }
            bodyContent.clearBody();
        }
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException
    {
        // Adding the constant and taking the remainder keeps the hue in [0,1), so hsv always lands
        // in one of its six sectors.
        String color = this.hsv((rand.nextDouble()+RATIO)%1,0.5,0.95);
        if (this.id != null) {
            this.pageContext.setAttribute(this.id, color, PageContext.PAGE_SCOPE);
        } else {
            try {
                this.pageContext.getOut().write(color);
            } catch (IOException ioe) {
                throw new JspException("IO Error: " + ioe.getMessage());
            }
        }

        dropData();
        return EVAL_PAGE;
    }

    public void release() {
        dropData();
    }

    private void dropData() {
         id = null;
    }
	
	/**
	 * Example: h=0.5, s=0.5, v=0.95 gives hi=3 and f=0, so p=0.475 and q=0.95. That sets R=0.475
	 * and G=B=0.95, which becomes 121, 243, 243, or "#79f3f3".
	 */
	private String hsv(double h, double s, double v)
	{  
		// Converts an HSV color to an "#rrggbb" string

		int hi = (int)(h*6);
		double f = h*6.0 - hi;
		double p = v*(1-s);
		double q = v*(1-f*s);
		double t = v*(1-(1-f)*s);

		double R=0,G=0,B=0;
		if(hi == 0)
		{
			R = v;
			G = t;
			B = p;
		}
		else if(hi == 1)
		{
			R = q;
			G = v;
			B = p;
		}
		else if(hi == 2)
		{
			R = p;
			G = v;
			B = t;
		}
		else if(hi == 3)
		{
			R = p;
			G = q;
			B = v;
		}
		else if(hi == 4)
		{
			R = t;
			G = p;
			B = v;
		}
		else if(hi == 5)
		{
			R = v;
			G = p;
			B = q;
		}

		// With v at most 0.95, each channel stays below 256 and so fits in two hex digits.
		int iR = (int)(R * 256.0);
		int iG = (int)(G * 256.0);
		int iB = (int)(B * 256.0);

		// Values under 16 give a single hex digit, so they are padded to keep the string six
		// digits long.
		String rT = Integer.toHexString(iR);
		if(rT.length()==1) {
			rT="0"+rT;
		}

		String gT = Integer.toHexString(iG);
		if(gT.length()==1) {
			gT="0"+gT;
		}

		String bT = Integer.toHexString(iB);
		if(bT.length()==1) {
            bT="0"+bT;
        }
		return "#"+rT+gT+bT;
	}
}
