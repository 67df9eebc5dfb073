package users.mmaloney.source.coulombLaw_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * EJS model for two point charges on a line. Each step recomputes the Coulomb force magnitude with
 * a small random jitter and splits it into equal and opposite forces on the two charges.
 */
public class coulombLaw extends Model {

	// --------------------------------------------------------
	// Global Variables: Defined by author
	// --------------------------------------------------------

	public coulombLawSimulation _simulation=null;
	public coulombLawView _view = null;
	public coulombLaw _model = this;
	
	// --------------------------------------------------------
	// Variable declarations, read-write methods and description of read-only methods
	// --------------------------------------------------------
	
	
	public double q1 ;
	public double q2 ;
	
	public double x1 = 0.0;
	public double x2 = 2.0;
	public double r ;
	public double k ;
	public double rando ;
	public double Fvalue ;
	public double F ;
	public double F1 ;
	public double F2 ;
	public String q1sign_options = "";
	public String q2sign_options = "";
	public String q1sign = "";
	public String q2sign = "";
	public double force_sign;

	// Links and Referenced Pages (not resources)
	private static Map<String, Set<HtmlPageInfo>>  __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	
	/**
	 * The set for a class is created on first use. An entry whose locale name does not resolve to
	 * a LocaleItem is dropped without notice.
	 */
	public static void _addHtmlPageInfo (String className,String localeName,String title,String urlString) {
		Set<HtmlPageInfo> setForClass = __htmlPagesMap.get(className);
		if (setForClass==null) {
			setForClass = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, setForClass);
		}	
		LocaleItem locale = LocaleItem.getLocaleItem(localeName);
		if (locale!=null) setForClass.add(new HtmlPageInfo(locale,title,urlString));
	}
	
	/**
	 * An exact locale match wins as soon as it is seen. Otherwise the entry marked as default is
	 * returned. The result is null when the class was never registered or neither kind of entry
	 * exists.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String className,LocaleItem locale) {
		Set<HtmlPageInfo> setForClass = __htmlPagesMap.get(className);
		if (setForClass==null) return null;
		HtmlPageInfo defaultInfo = null;
		for (HtmlPageInfo info : setForClass) {
			if (info.getLocaleItem().isDefaultItem()) defaultInfo = info;
			if (info.getLocaleItem().equals(locale)) {
				return info;
			}
		}
		return defaultInfo;
	}
	
	@Override
	public HtmlPageInfo _getHtmlPageInfo(String className,LocaleItem locale) {
		return _getHtmlPageClassInfo(className,locale);
	}
	// Description of the EJS model
	public static String _getEjsModel() {
		return "/users/sampleuser/source/coulombLaw.ejs";
	}
		
	// Description of the location of the EJS model
	public static String _getModelDirectory() {
		return "users/sampleuser/source/";
	}
	
	// Description of the size of the window for the applet
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(700,323);
	}

	// Description of the resources to be copied to the browser
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}

	static {
		__translatorUtil = new TranslatorUtil();
	}


	// Common initialization
	public static boolean _common_initialization (String[] arguments) {
	
		// The default Look and Feel and the window decoration 
		String _lookAndFeel = null;
		boolean _decorateWindows = true;
		if (arguments!=null) { // Check for command line options
			for (int i = 0; i < arguments.length; i++) {
				// This option takes the next argument as its value and skips over it.
				if (arguments[i].equals("-_lookAndFeel")) {
					_lookAndFeel = arguments[++i];
				}
				else if (arguments[i].equals("-_decorateWindows")) {
					_decorateWindows = true;
				}
				else if (arguments[i].equals("-_doNotDecorateWindows")) {
					_decorateWindows = false;
				}
			}
		}
		// The decoration flag only takes effect together with a look and feel; on its own it
		// changes nothing.
		if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
		
		ResourceLoader.addSearchPath("users/sampleuser/source/");

		// EJS Library pathname
		boolean lib = false;  // will be true if the library is found
				try {
					if (System.getProperty("osp_ejs")!=null){ // ejs is running
						Simulation.setPathToLibrary("E:/EJS_4.3.7/bin/config/");
						lib = true;
					}
				} catch (Exception e) {
					lib = false;
				}
	
		// Default screen (used to decide on the size scaling of the window)
	   try {
	   // If "screen" is missing or not an integer, parseInt throws and the default screen is left
	   // as it was.
	   EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); // use the one given by ejs
			} catch (Exception e) { }
			
	 	// Outside EJS the same library path is set here, so both branches end with the same path.
	 	if (!lib) Simulation.setPathToLibrary("E:/EJS_4.3.7/bin/config/");
		_addHtmlPageInfo("Intro Page","_default_","Intro Page","./coulombLaw_Intro 1.html");
		return true;
	}
	
	public static void main(String[] args) {
		if (!_common_initialization(args)) {
			// In launcher mode the JVM is shared, so the method returns instead of exiting.
			if (OSPRuntime.isLauncherMode()) return;
			else System.exit(-1);
		}

		new coulombLaw(args);

	}
	
	public static JComponent getModelPane(String[] args, JFrame frame) {
		if (!_common_initialization(args)) {
			return null;
		}
		// Builds the model inside the given frame and hands back only its drawingFrame component
		// for embedding.
		coulombLaw model = new coulombLaw("drawingFrame", frame, null, null, args, true);
		return (JComponent) model._getView().getComponent("drawingFrame");

	}
	
	
	public coulombLaw () {
		this (null,null,null,null,null,false);
	}
	
	// The arguments are passed through
	public coulombLaw (String[] args) {
		this (null,null,null,null,args,true);
	}
	
	public coulombLaw (String windowName, Frame frame, URL _url, LauncherApplet _applet, String[] arguments, boolean _autoplay) {
		__theArguments=arguments; // Retrieved by a collector, if necessary
		__theApplet=_applet; // Retrieved by a collector, if necessary
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
			DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
		}
		// The simulation constructor itself stores _simulation and _view on this model. Arguments
		// are processed only after the view exists.
		_simulation = new coulombLawSimulation(this,windowName, frame, _url,_autoplay);
		_view = (coulombLawView) _simulation.getView();
		_simulation.processArguments(arguments);
	}
	
	@Override
	public String _getClassEjsModel() { return coulombLaw._getEjsModel(); }
	
	@Override
	public Set<String> _getClassEjsResources() { return coulombLaw._getEjsResources(); }
	
	@Override
	public String _getClassModelDirectory() { return coulombLaw._getModelDirectory();}
	
	
	@Override
	public View _getView() { return _view; }
	
	@Override
	public Simulation _getSimulation() { return _simulation; }
	
	@Override
	public int _getPreferredStepsPerDisplay() { return 1; }
	
	// --------------------------------------------------------
	// Methods associated to the evaluation of variables. Defined by author
	// --------------------------------------------------------
	
	
	public double _method_for_F1label_x () {
		return x1-1.0;
	}

	public double _method_for_F1_arrow_sizeX () {
		// Arrow length is the force scaled down by 7; for example F1 = 14 draws an arrow 2 units
		// long. The second arrow mirrors it.
		return F1/7;
	}

	public double _method_for_F1_arrow2_sizeX () {
		return -F1/7;
	}

	public double _method_for_F2label_x () {
		return x2+1.0;
	}

	
	// --------------------------------------------------------
	// Variable display methods: Defined by author
	// --------------------------------------------------------
	
	
	public void _method_for_q1sign_action () {
		// Changing a sign reruns initialization, so force_sign is recomputed before the next step.
		_initialize();
	}

	public void _method_for_q2sign_action () {
		_initialize();
	}

	
	// --------------------------------------------------------
	// Methods associated to the init section of the template: Defined by author
	// --------------------------------------------------------
	
	
	public void _initialization1 () {
		q1sign_options = "sign;"+"[+];[-]";
		q2sign_options = "sign;"+"[+];[-]";
		// Opposite signs give force_sign = -1 (attraction). Equal signs, or a sign not yet chosen
		// (empty string), give +1 (repulsion).
		if (q1sign.startsWith("[+]") && q2sign.startsWith("[-]")) {
			force_sign = -1.0;
		}
		else if (q1sign.startsWith("[-]") && q2sign.startsWith("[+]")) {
			force_sign = -1.0;
		}
		else {
			force_sign = 1.0;
		}
	}

	
	
	// Auxiliary methods for initialization
	 public void _initializeSolvers() {
	 }
	
	// --------------------------------------------------------
	// Methods associated to the evolution section of the template
	// --------------------------------------------------------
	
	
	public void _evolution1 () {
		// k is in N·m²/C². The sliders show q in nC and r in cm, so q1·q2/r² carries a factor
		// 1e-18/1e-4 = 1e-14; that is the division by 1e14. For example, q1 = q2 = 1 and r = 1
		// give 9e9/1e14 = 9e-5 N.
		k = 9e9;		// # N*(m/C)^2; k = 1/(4*Pi*eps0);
		// Places the charges symmetrically about the origin, r apart.
		x2 = r/2.0;
		x1 = -x2;
		// Only the magnitude is kept; direction comes from force_sign. With r = 0 the result is
		// Infinity, or NaN when a charge is also 0.
		Fvalue = Math.abs( k*q1*q2/(r*r)/1e14 );
		// rando lies in [0, 0.08). The bands [0, 0.02) and [0.06, 0.08) raise F by up to 2% and
		// 8%, and [0.02, 0.06) lowers it by 2 to 6%. So F always stays between 0.94 and 1.08 times
		// Fvalue.
		rando = 0.08*Math.random();
		if (rando < 0.02) {
		  F = Fvalue + Fvalue*rando; // Add small variations in the force (for visualization)
		  } 
		else if (rando < 0.04) {
		  F = Fvalue - Fvalue*rando; // Add small variations in the force (for visualization)
		  } 
		else if (rando < 0.06) {
		  F = Fvalue - Fvalue*rando; // Add small variations in the force (for visualization)
		  }
		else {
		  F = Fvalue + Fvalue*rando; // Add small variations in the force (for visualization)
		  }
		// The two forces are always equal and opposite. With force_sign = -1, F1 is positive and
		// points toward charge 2, which sits at larger x.
		F1 = -force_sign*F;
		F2 = force_sign*F;
	}

	
	
	
	// --------------------------------------------------------
	// Methods associated to the initialization section of the template
	// --------------------------------------------------------
	
	
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;

	/**
	 * Page names must match exactly. An unknown name only prints a warning and changes nothing.
	 */
	public void _setPageEnabled ( String pageName ,boolean enabled) {

		boolean found=false;


		if ("Init Page".equals(pageName)) {
			found=true;
			_isEnabled_initialization1=enabled;

		}
		if ("Physics Interactions".equals(pageName)) {
			found=true;
			_isEnabled_evolution1=enabled;

		}		
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}
	
	
	
	@Override
	public void _initializeModel() {
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1();
		// If the init page sets __shouldBreak, solver initialization is skipped.
		if (__shouldBreak) return;
		_initializeSolvers();
	
	}

	@Override
	public void _automaticResetSolvers( ) {
	
	}
	
	@Override
	public void _resetSolvers( ) {
	
	}
	
	@Override
	public void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1) _evolution1();
		if (__shouldBreak) return;

	}

	@Override
	public void _updateModel() {
		__shouldBreak = false;
	}
	
	@Override
	public void _freeMemory() {
		System.gc();

	}
	
	@Override
	public void _resetModel() {
		// Reset re-enables both pages and restores the start positions. Charges, signs and forces
		// keep their current values.
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
	
		x1 = 0.0;
		x2 = 2.0;
	}
}
