/*
 * Builds the simulation that ties a coulombLaw model to its coulombLawView and runs it. The
 * constructor works in a fixed order: it links the model and this simulation, creates the view and
 * stores it in the model, sets the timing, resets, adds the description page and then applies a
 * locale. setViewLocale pushes titles, labels, formats and sizes onto the named view elements
 * before the superclass runs. initEmersion adds a Moodle connection when the applet supplies one.
 */
package users.mmaloney.source.coulombLaw_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class coulombLawSimulation extends Simulation { 
	
	public coulombLawSimulation (coulombLaw _model,String _windowName, Frame _frame, URL _url,boolean _autoplay) {
		videoUtil = new VideoUtil();
		
		// System.getProperty can throw a SecurityException in a restricted applet, so any
		// exception here is treated as not running under EJS.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception e) { setUnderEjs(false); }

		setCodebase(_url);
	  	setModel(_model);
		_model._simulation = this;
	   	// The view is assigned to the model's _view field as well as registered here, so both the
	   	// model and the simulation hold the same view.
	   	setView(_model._view = new coulombLawView(this,_windowName,_frame));
		
	   // Capture the main window
	   if (_model._isApplet()) {
		// Only an applet captures the main window, and it uses the same "drawingFrame" name that
		// getMainWindow returns.
		_model._getApplet().captureWindow(_model,"drawingFrame");
			}
	 	
		// One frame per second, with the model's preferred one step per display, runs _evolution1
		// about once per second.
		setFPS(1);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
	 // The autoplay is enabled before initializing the model, in order to let the model disable it in the initialization
	setAutoplay(_autoplay);
	reset();
	// Adds the description pages
	addDescriptionPage("Intro Page", 647,300);
	 // Apply the translation (if it is present in the model definition)
	 if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) {
		// An applet "locale" parameter takes priority; otherwise the current locale item is
		// applied again.
		setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
	}
	else setLocaleItem(getLocaleItem(),false);
	}
	
	@Override
	public List<String> getWindowsList() {
		List<String> _windowsList = new ArrayList<String>();
			// "drawingFrame" is the only window listed.
			_windowsList.add("drawingFrame");
		return _windowsList;
	}
	
	@Override
	public String getMainWindow() { return "drawingFrame"; }
	 
	@Override
	protected void setViewLocale() {
	// Frame for Coulomb's law
	getView().getElement("drawingFrame")
		.setProperty("title","Electrostatic Force")
		.setProperty("size","700,300");
	getView().getElement("drawingPanel");
	// Left charge
	getView().getElement("leftcharge");
	// Right charge
	getView().getElement("rightcharge");
	getView().getElement("r_arrow");
	getView().getElement("r_label")
		.setProperty("text","r");
	getView().getElement("F1label")
		.setProperty("text","F1");
	getView().getElement("r_arrow2");
	getView().getElement("F1_arrow");
	getView().getElement("F1_arrow2");
	getView().getElement("F2label")
		.setProperty("text","F2");
	// Main buttons
	getView().getElement("buttonsPanel");
	getView().getElement("rslider")
		.setProperty("format","r = # cm")
		.setProperty("size","150,50");
	getView().getElement("q1slider")
		.setProperty("format","q1 = #.# nC")
		.setProperty("size","150,50");
	getView().getElement("q1sign")
		.setProperty("value","null")
		.setProperty("size","70,30");
	getView().getElement("q2slider")
		.setProperty("format","q2 = #.# nC")
		.setProperty("size","150,50");
	getView().getElement("q2sign")
		.setProperty("value","null")
		.setProperty("size","70,30");
	getView().getElement("Flabel")
		.setProperty("text","   |F| = ");
	getView().getElement("F1")
		.setProperty("format","0.0 N")
		.setProperty("size","60,40");
	// The superclass call comes after the local property settings.
	super.setViewLocale();
	}
	
	// EMERSION: may be invoked by the applet to start Emersion related operations.
	@Override
	public LauncherApplet initEmersion() {
		LauncherApplet applet = super.initEmersion();
		// A Moodle connection is made only when there is an applet and it has a MoodleURL
		// parameter; otherwise eMersion is left unchanged.
		if (applet!=null && applet.getParameter("MoodleURL")!=null) eMersion = new MoodleConnection(applet,this); // creates the MoodleConnection object
		return applet;
	}
}
