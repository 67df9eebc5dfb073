package users.mmaloney.source.coulombLaw_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class coulombLawApplet extends LauncherApplet {
	    
	static {  
		// None of these tools are loaded in this applet.
			OSPRuntime.loadTranslatorTool = false;
			OSPRuntime.loadVideoTool = false;
			OSPRuntime.loadDataTool = false;
			OSPRuntime.loadFourierTool = false;
			OSPRuntime.loadExportTool = false;
	}
	
	@Override
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/sampleuser/source/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/sampleuser/source/");
		ResourceLoader.addSearchPath("users/sampleuser/source/"); // For the library if it is loaded

		
		coulombLaw._addHtmlPageInfo("Intro Page","_default_","Intro Page","./coulombLaw_Intro 1.html");

		// With a parent frame the model opens in the drawingFrame window; without one it gets no
		// window name or frame.
		if (getParentFrame()!=null) {
			_model = new coulombLaw ("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new coulombLaw (null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// This must come after the model is built, because it goes through _simulation.
		_simulation.initEmersion(); // This is an applet: we initialize the connection with Moodle (if applicable)
	}
	
	@Override
	public void _reset (){
		_model._reset();
	}
	
	@Override
	public void _initialize (){
		_model._initialize();
	}
	
	@Override
	public void stop() {
		_model._onExit();	// The EJS model: onExit
	}


}
