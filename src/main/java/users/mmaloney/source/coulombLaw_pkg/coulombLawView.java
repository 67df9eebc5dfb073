/*
 * Connects the model coulombLaw to an EJS control so that named variables stay in step between the
 * model fields and the Swing and 2D drawing elements. The constructor links the view and the model
 * in both directions, builds the element tree on the Swing event thread through createControl, and
 * registers one listener per variable name. read(String) copies a single named value from the
 * control into the matching model field. propagateValues pushes model fields back to the control,
 * skipping any name whose flag blockVariable has cleared. reset reapplies the fixed element
 * properties, sets every flag again and then defers to the superclass.
 */
package users.mmaloney.source.coulombLaw_pkg;

import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * coulombLawView is the view for a simulation
 */
class coulombLawView extends EjsControl implements View {
	/**
	 * Simulation passed to the constructor; propagateValues reads its playing and paused state,
	 * and it is registered under the name "_simulation".
	 */
	private coulombLawSimulation  _simulation;
	/**
	 * Model obtained from the simulation; the constructor stores this view in its _view field, so
	 * each object can reach the other.
	 */
	private coulombLaw  _model;

  // --------------------------
  // Variables
  // --------------------------

  private boolean __q1_canBeChanged__ = true;
  /**
   * Each __name_canBeChanged__ flag controls whether propagateValues writes that model field to
   * the control. blockVariable clears the flag for one name, read sets it again, and reset sets
   * all of them.
   */
  private boolean __q2_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __rando_canBeChanged__ = true;
  private boolean __Fvalue_canBeChanged__ = true;
  private boolean __F_canBeChanged__ = true;
  private boolean __F1_canBeChanged__ = true;
  private boolean __F2_canBeChanged__ = true;
  private boolean __q1sign_options_canBeChanged__ = true;
  private boolean __q2sign_options_canBeChanged__ = true;
  private boolean __q1sign_canBeChanged__ = true;
  private boolean __q2sign_canBeChanged__ = true;
  private boolean __force_sign_canBeChanged__ = true;


  // --------------------------
  // Elements
  // --------------------------

  public java.awt.Component drawingFrame;
  /**
   * These element fields stay null until createControl assigns them from the getObject result of
   * each addElement chain.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.ElementShape leftcharge;
  public org.opensourcephysics.drawing2d.ElementShape rightcharge;
  public org.opensourcephysics.drawing2d.ElementArrow r_arrow;
  public org.opensourcephysics.drawing2d.ElementText r_label;
  public org.opensourcephysics.drawing2d.ElementText F1label;
  public org.opensourcephysics.drawing2d.ElementArrow r_arrow2;
  public org.opensourcephysics.drawing2d.ElementArrow F1_arrow;
  public org.opensourcephysics.drawing2d.ElementArrow F1_arrow2;
  public org.opensourcephysics.drawing2d.ElementText F2label;
  public javax.swing.JPanel buttonsPanel;
  public org.colos.ejs.library.control.swing.JSliderDouble rslider;
  public org.colos.ejs.library.control.swing.JSliderDouble q1slider;
  public javax.swing.JComboBox q1sign;
  public org.colos.ejs.library.control.swing.JSliderDouble q2slider;
  public javax.swing.JComboBox q2sign;
  public javax.swing.JLabel Flabel;
  /**
   * Despite its name, this bar is bound to the variable F, not to the model field F1.
   */
  public org.colos.ejs.library.control.swing.JProgressBarDouble F1;

  // --------------------------
  // Constructor
  // --------------------------

  public coulombLawView(	coulombLawSimulation _simulation,	String _name,	java.awt.Frame _frame) {
    // Registers the simulation, the view name and the frame with EjsControl before any element or
    // target exists.
    super(_simulation, _name, _frame);

    this._simulation = _simulation;
    // The cast requires getModel to return a coulombLaw, otherwise construction fails with a
    // ClassCastException.
    this._model = (coulombLaw) _simulation.getModel();
    _model._view = this;

    // The names "_simulation" and "_model" are the prefixes used in action strings such as
    // "_model._onExit()" later in createControl, so both targets have to be registered before
    // those elements are built.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before the first update, so the control starts from
    // the model's initial values.
    _model._resetModel();

    initialize();

    // Simulation updates stay off while the control is built and are switched back on only after
    // the second update.
    setUpdateSimulation(false);
    try {
      // Any failure here, for example when the jnlp.codebase property is unset and the URL cannot
      // be built, is caught and ignored, and the user codebase is then left unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}
		// This first update runs before any element has been created.
		update(); // first update

		// createControl has to run on the Swing event thread. invokeAndWait blocks until it
		// finishes, so the statements that follow can use the elements it creates.
		if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(
          new Runnable() {
            public void run() {
              createControl();
            }
          }
        ); // end of Runnable
      } // end of try
      catch (java.lang.reflect.InvocationTargetException exc) {
        // The failure is only printed and construction carries on, so some element fields may
        // still be null afterwards.
        exc.printStackTrace();
      }
      catch (InterruptedException exc) {
        // An interrupt is printed in the same way and construction carries on.
        exc.printStackTrace();
      }
    }

		addElementsMenuEntries();
		// This second update runs after the elements exist, so they receive the current model
		// values before simulation updates are switched back on.
		update();
		setUpdateSimulation(true);

		// Each variable name is given a listener that evaluates apply with that same name. These
		// run last, after the control is fully built.
		addListener("q1","apply(\"q1\")");
		addListener("q2","apply(\"q2\")");
		addListener("x1","apply(\"x1\")");
		addListener("x2","apply(\"x2\")");
		addListener("r","apply(\"r\")");
		addListener("k","apply(\"k\")");
		addListener("rando","apply(\"rando\")");
		addListener("Fvalue","apply(\"Fvalue\")");
		addListener("F","apply(\"F\")");
		addListener("F1","apply(\"F1\")");
		addListener("F2","apply(\"F2\")");
		addListener("q1sign_options","apply(\"q1sign_options\")");
		addListener("q2sign_options","apply(\"q2sign_options\")");
		addListener("q1sign","apply(\"q1sign\")");
		addListener("q2sign","apply(\"q2sign\")");
		addListener("force_sign","apply(\"force_sign\")");
  } // end of constructor

  // --------------------------
  // Reading of variable values
  // --------------------------

  public void read() { }

  /**
   * Every branch compares with equals on the literal, so a null or unknown name matches nothing
   * and changes nothing. Doubles are read with getDouble and the sign and option fields with
   * getString, except force_sign, which is a double. Each match sets that variable's flag back to
   * true.
   */
  public void read(String _vName) {
    if("q1".equals(_vName)) {
      // For example, read("q1") stores getDouble("q1") in _model.q1 and lets propagateValues write
      // q1 again.
      _model.q1 = getDouble("q1");
			__q1_canBeChanged__ = true;
    }
    if("q2".equals(_vName)) {
      _model.q2 = getDouble("q2");
			__q2_canBeChanged__ = true;
    }
    if("x1".equals(_vName)) {
      _model.x1 = getDouble("x1");
			__x1_canBeChanged__ = true;
    }
    if("x2".equals(_vName)) {
      _model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true;
    }
    if("r".equals(_vName)) {
      _model.r = getDouble("r");
			__r_canBeChanged__ = true;
    }
    if("k".equals(_vName)) {
      _model.k = getDouble("k");
			__k_canBeChanged__ = true;
    }
    if("rando".equals(_vName)) {
      _model.rando = getDouble("rando");
			__rando_canBeChanged__ = true;
    }
    if("Fvalue".equals(_vName)) {
      _model.Fvalue = getDouble("Fvalue");
			__Fvalue_canBeChanged__ = true;
    }
    if("F".equals(_vName)) {
      _model.F = getDouble("F");
			__F_canBeChanged__ = true;
    }
    if("F1".equals(_vName)) {
      _model.F1 = getDouble("F1");
			__F1_canBeChanged__ = true;
    }
    if("F2".equals(_vName)) {
      _model.F2 = getDouble("F2");
			__F2_canBeChanged__ = true;
    }
    if("q1sign_options".equals(_vName)) {
      _model.q1sign_options = getString("q1sign_options");
			__q1sign_options_canBeChanged__ = true;
    }
    if("q2sign_options".equals(_vName)) {
      _model.q2sign_options = getString("q2sign_options");
			__q2sign_options_canBeChanged__ = true;
    }
    if("q1sign".equals(_vName)) {
      _model.q1sign = getString("q1sign");
			__q1sign_canBeChanged__ = true;
    }
    if("q2sign".equals(_vName)) {
      _model.q2sign = getString("q2sign");
			__q2sign_canBeChanged__ = true;
    }
    if("force_sign".equals(_vName)) {
      _model.force_sign = getDouble("force_sign");
			__force_sign_canBeChanged__ = true;
    }
  } // end of read method

  // --------------------------
  // Setting of variable values
  // --------------------------

	public void propagateValues() {
    // The playing and paused states are always pushed. The model fields that follow are pushed
    // only while their flags are true.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__q1_canBeChanged__) {
      setValue("q1", _model.q1);
    }
    if(__q2_canBeChanged__) {
      setValue("q2", _model.q2);
    }
    if(__x1_canBeChanged__) {
      setValue("x1", _model.x1);
    }
    if(__x2_canBeChanged__) {
      setValue("x2", _model.x2);
    }
    if(__r_canBeChanged__) {
      setValue("r", _model.r);
    }
    if(__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if(__rando_canBeChanged__) {
      setValue("rando", _model.rando);
    }
    if(__Fvalue_canBeChanged__) {
      setValue("Fvalue", _model.Fvalue);
    }
    if(__F_canBeChanged__) {
      setValue("F", _model.F);
    }
    if(__F1_canBeChanged__) {
      setValue("F1", _model.F1);
    }
    if(__F2_canBeChanged__) {
      setValue("F2", _model.F2);
    }
    if(__q1sign_options_canBeChanged__) {
      setValue("q1sign_options", _model.q1sign_options);
    }
    if(__q2sign_options_canBeChanged__) {
      setValue("q2sign_options", _model.q2sign_options);
    }
    if(__q1sign_canBeChanged__) {
      setValue("q1sign", _model.q1sign);
    }
    if(__q2sign_canBeChanged__) {
      setValue("q2sign", _model.q2sign);
    }
    if(__force_sign_canBeChanged__) {
      setValue("force_sign", _model.force_sign);
    }
  }

  /**
   * Clears the flag for a single name, so propagateValues stops writing that variable until read
   * is called with the same name or reset runs. Unknown or null names are ignored.
   */
  public void blockVariable(String _varName) {
    if("q1".equals(_varName)) {
    	__q1_canBeChanged__ = false;
    }
    if("q2".equals(_varName)) {
    	__q2_canBeChanged__ = false;
    }
    if("x1".equals(_varName)) {
    	__x1_canBeChanged__ = false;
    }
    if("x2".equals(_varName)) {
    	__x2_canBeChanged__ = false;
    }
    if("r".equals(_varName)) {
    	__r_canBeChanged__ = false;
    }
    if("k".equals(_varName)) {
    	__k_canBeChanged__ = false;
    }
    if("rando".equals(_varName)) {
    	__rando_canBeChanged__ = false;
    }
    if("Fvalue".equals(_varName)) {
    	__Fvalue_canBeChanged__ = false;
    }
    if("F".equals(_varName)) {
    	__F_canBeChanged__ = false;
    }
    if("F1".equals(_varName)) {
    	__F1_canBeChanged__ = false;
    }
    if("F2".equals(_varName)) {
    	__F2_canBeChanged__ = false;
    }
    if("q1sign_options".equals(_varName)) {
    	__q1sign_options_canBeChanged__ = false;
    }
    if("q2sign_options".equals(_varName)) {
    	__q2sign_options_canBeChanged__ = false;
    }
    if("q1sign".equals(_varName)) {
    	__q1sign_canBeChanged__ = false;
    }
    if("q2sign".equals(_varName)) {
    	__q2sign_canBeChanged__ = false;
    }
    if("force_sign".equals(_varName)) {
    	__force_sign_canBeChanged__ = false;
    }
  }

  // --------------------------
  // Creation of the control
  // --------------------------

  private void createControl() {
    // The first element added is an invisible 100 by 100 frame named "_TOP_SECRET_". Like every
    // frame here, it sets waitForReset.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");
    // This visible 700 by 300 frame uses a border layout, with the drawing panel in its center and
    // the buttons panel in its south. On exit it evaluates _model._onExit(). Every element in this
    // method sets _ejs_SecondAction_ to updateAfterModelAction().
    drawingFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "drawingFrame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Electrostatic Force")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("size", "700,300")
      .getObject();
    // Autoscaling is off, so the world coordinates stay fixed at x from -10 to 10 and y from -4 to
    // 4. The charge positions x1 and x2 are drawn in these coordinates.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "drawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "drawingFrame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "-10")
      .setProperty("maximumX", "10")
      .setProperty("minimumY", "-4.0")
      .setProperty("maximumY", "4.0")
      .getObject();
    // A plain property value such as "x1" binds the property to that variable, while a number such
    // as "0" is a constant. The left charge is a 1 by 1 shape on the axis y = 0.
    leftcharge = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "leftcharge")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "0")
      .setProperty("sizeX", "1")
      .setProperty("sizeY", "1")
      .getObject();
    // Unlike leftcharge, this shape sets enabledPosition to ENABLED_X and a red fill, and its x is
    // bound to x2.
    rightcharge = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "rightcharge")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x2")
      .setProperty("y", "0")
      .setProperty("sizeX", "1")
      .setProperty("sizeY", "1")
      .setProperty("enabledPosition", "ENABLED_X")
      .setProperty("fillColor", "RED")
      .getObject();
    // Starts at x1, one unit above the axis, and extends horizontally by r. r_arrow2 has the same
    // origin and size and differs only in elementposition.
    r_arrow = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "r_arrow")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "1")
      .setProperty("sizeX", "r")
      .setProperty("sizeY", "0")
      .setProperty("elementposition", "NORTH_EAST")
      .getObject();
    // Fixed text at (0, 2), just above the r arrows at y = 1.
    r_label = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "r_label")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "0")
      .setProperty("y", "2")
      .setProperty("text", "r")
      .getObject();
    // A value wrapped in percent signs is an expression. Here the label's x comes from
    // _model._method_for_F1label_x() rather than from a variable.
    F1label = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "F1label")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "%_model._method_for_F1label_x()%")
      .setProperty("y", "-1")
      .setProperty("text", "F1")
      .setProperty("lineColor", "0,128,0")
      .setProperty("fillColor", "0,128,0")
      .getObject();
    // Same origin (x1, 1) and length r as r_arrow, but positioned SOUTH_WEST instead of
    // NORTH_EAST.
    r_arrow2 = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "r_arrow2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "1")
      .setProperty("sizeX", "r")
      .setProperty("sizeY", "0")
      .setProperty("elementposition", "SOUTH_WEST")
      .getObject();
    // The force arrow on the left charge starts at x1 on the axis. Its horizontal length comes
    // from _model._method_for_F1_arrow_sizeX() and its vertical size is fixed at 0.
    F1_arrow = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "F1_arrow")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x1")
      .setProperty("y", "0")
      .setProperty("sizeX", "%_model._method_for_F1_arrow_sizeX()%")
      .setProperty("sizeY", "0")
      .setProperty("visible", "true")
      .setProperty("style", "ARROW")
      .setProperty("elementposition", "NORTH_EAST")
      .setProperty("lineColor", "0,128,0")
      .setProperty("fillColor", "0,128,0")
      .setProperty("lineWidth", "3")
      .setProperty("drawingFill", "true")
      .getObject();
    // Mirrors F1_arrow but starts at x2, takes its length from _method_for_F1_arrow2_sizeX, and is
    // colored GREEN instead of 0,128,0.
    F1_arrow2 = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "F1_arrow2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "x2")
      .setProperty("y", "0")
      .setProperty("sizeX", "%_model._method_for_F1_arrow2_sizeX()%")
      .setProperty("sizeY", "0")
      .setProperty("visible", "true")
      .setProperty("style", "ARROW")
      .setProperty("elementposition", "NORTH_EAST")
      .setProperty("lineColor", "GREEN")
      .setProperty("fillColor", "GREEN")
      .setProperty("lineWidth", "3")
      .setProperty("drawingFill", "true")
      .getObject();
    // Label for the right-hand force. Its x comes from _model._method_for_F2label_x() and it sits
    // at y = -1, level with F1label.
    F2label = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(), "F2label")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "%_model._method_for_F2label_x()%")
      .setProperty("y", "-1")
      .setProperty("text", "F2")
      .setProperty("lineColor", "GREEN")
      .setProperty("fillColor", "GREEN")
      .getObject();
    // A centered flow panel along the south edge of drawingFrame that holds the sliders, combo
    // boxes, label and bar below.
    buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonsPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "drawingFrame")
      .setProperty("layout", "FLOW:center,0,0")
      .setProperty("borderType", "LOWERED_ETCHED")
      .getObject();
    // r runs from 2 to 10 with 9 ticks, so the ticks are (10 - 2) / (9 - 1) = 1 apart, at 2, 3,
    // ... 10, and "closest" snaps the value to them.
    rslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "rslider")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "r")
      .setProperty("value", "2")
      .setProperty("minimum", "2")
      .setProperty("maximum", "10")
      .setProperty("format", "r = # cm")
      .setProperty("ticks", "9")
      .setProperty("closest", "true")
      .setProperty("size", "150,50")
      .setProperty("background", "LIGHTGRAY")
      .getObject();
    // q1 runs from 0 to 5000 with 11 ticks, so the ticks are 5000 / 10 = 500 apart.
    q1slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "q1slider")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "q1")
      .setProperty("value", "1.0")
      .setProperty("minimum", "0")
      .setProperty("maximum", "5000")
      .setProperty("format", "q1 = #.# nC")
      .setProperty("ticks", "11")
      .setProperty("closest", "true")
      .setProperty("size", "150,50")
      .setProperty("background", "BLUE")
      .setProperty("foreground", "WHITE")
      .getObject();
    // Both the option list and the selected value are bound through expressions, to q1sign_options
    // and q1sign. A selection evaluates _model._method_for_q1sign_action().
    q1sign = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "q1sign")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("options", "%q1sign_options%")
      .setProperty("variable", "%q1sign%")
      .setProperty("value", "null")
      .setProperty("action", "_model._method_for_q1sign_action()")
      .setProperty("size", "70,30")
      .getObject();
    // Same range and ticks as q1slider, bound to q2 and colored red instead of blue.
    q2slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "q2slider")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "q2")
      .setProperty("value", "1.0")
      .setProperty("minimum", "0")
      .setProperty("maximum", "5000")
      .setProperty("format", "q2 = #.# nC")
      .setProperty("ticks", "11")
      .setProperty("closest", "true")
      .setProperty("size", "150,50")
      .setProperty("background", "RED")
      .setProperty("foreground", "WHITE")
      .getObject();
    // Mirrors q1sign, using q2sign_options, q2sign and _model._method_for_q2sign_action().
    q2sign = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "q2sign")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("options", "%q2sign_options%")
      .setProperty("variable", "%q2sign%")
      .setProperty("value", "null")
      .setProperty("action", "_model._method_for_q2sign_action()")
      .setProperty("size", "70,30")
      .getObject();
    // Static text placed just before the bar that shows F.
    Flabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "Flabel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("text", "   |F| = ")
      .getObject();
    // Displays F as a bar with the format "0.0 N".
    F1 = (org.colos.ejs.library.control.swing.JProgressBarDouble) addElement(new org.colos.ejs.library.control.swing.ControlBar(), "F1")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "F")
      .setProperty("format", "0.0 N")
      .setProperty("size", "60,40")
      .getObject();
  } // end of createControl() method

  // --------------------------
  // Reset
  // --------------------------

  /**
   * Reset the view
   */
  public void reset() {
		// Only the constant properties are reapplied. Properties bound to variables or
		// expressions, such as x, sizeX and variable, are not reset here and follow the model
		// values instead.
		getElement("drawingFrame")
			.setProperty("title", "Electrostatic Force")
			.setProperty("visible", "true");
		getElement("drawingPanel")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "-10")
			.setProperty("maximumX", "10")
			.setProperty("minimumY", "-4.0")
			.setProperty("maximumY", "4.0");
		// leftcharge and rightcharge get back only their constant y, sizes and, for rightcharge,
		// its position mode and fill. Their x stays bound to x1 and x2.
		getElement("leftcharge")
			.setProperty("y", "0")
			.setProperty("sizeX", "1")
			.setProperty("sizeY", "1");
		getElement("rightcharge")
			.setProperty("y", "0")
			.setProperty("sizeX", "1")
			.setProperty("sizeY", "1")
			.setProperty("enabledPosition", "ENABLED_X")
			.setProperty("fillColor", "RED");
		// The r arrows get back their fixed y, zero height and positions. Their origin x1 and
		// length r stay bound to the model.
		getElement("r_arrow")
			.setProperty("y", "1")
			.setProperty("sizeY", "0")
			.setProperty("elementposition", "NORTH_EAST");
		getElement("r_label")
			.setProperty("x", "0")
			.setProperty("y", "2")
			.setProperty("text", "r");
		getElement("F1label")
			.setProperty("y", "-1")
			.setProperty("text", "F1")
			.setProperty("lineColor", "0,128,0")
			.setProperty("fillColor", "0,128,0");
		getElement("r_arrow2")
			.setProperty("y", "1")
			.setProperty("sizeY", "0")
			.setProperty("elementposition", "SOUTH_WEST");
		// Only the styling of the force arrows is restored. Their x and sizeX stay bound to the
		// model expressions.
		getElement("F1_arrow")
			.setProperty("y", "0")
			.setProperty("sizeY", "0")
			.setProperty("visible", "true")
			.setProperty("style", "ARROW")
			.setProperty("elementposition", "NORTH_EAST")
			.setProperty("lineColor", "0,128,0")
			.setProperty("fillColor", "0,128,0")
			.setProperty("lineWidth", "3")
			.setProperty("drawingFill", "true");
		getElement("F1_arrow2")
			.setProperty("y", "0")
			.setProperty("sizeY", "0")
			.setProperty("visible", "true")
			.setProperty("style", "ARROW")
			.setProperty("elementposition", "NORTH_EAST")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN")
			.setProperty("lineWidth", "3")
			.setProperty("drawingFill", "true");
		getElement("F2label")
			.setProperty("y", "-1")
			.setProperty("text", "F2")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN");
		getElement("buttonsPanel")
			.setProperty("borderType", "LOWERED_ETCHED");
		// The slider value goes back to its starting value of 2, within its range of 2 to 10.
		getElement("rslider")
			.setProperty("value", "2")
			.setProperty("minimum", "2")
			.setProperty("maximum", "10")
			.setProperty("format", "r = # cm")
			.setProperty("ticks", "9")
			.setProperty("closest", "true")
			.setProperty("size", "150,50")
			.setProperty("background", "LIGHTGRAY");
		// The q1 slider value goes back to 1.0, within its range of 0 to 5000.
		getElement("q1slider")
			.setProperty("value", "1.0")
			.setProperty("minimum", "0")
			.setProperty("maximum", "5000")
			.setProperty("format", "q1 = #.# nC")
			.setProperty("ticks", "11")
			.setProperty("closest", "true")
			.setProperty("size", "150,50")
			.setProperty("background", "BLUE")
			.setProperty("foreground", "WHITE");
		// The combo box value goes back to "null" while its bound options and selection are left
		// unchanged. q2sign below is handled the same way.
		getElement("q1sign")
			.setProperty("value", "null")
			.setProperty("size", "70,30");
		getElement("q2slider")
			.setProperty("value", "1.0")
			.setProperty("minimum", "0")
			.setProperty("maximum", "5000")
			.setProperty("format", "q2 = #.# nC")
			.setProperty("ticks", "11")
			.setProperty("closest", "true")
			.setProperty("size", "150,50")
			.setProperty("background", "RED")
			.setProperty("foreground", "WHITE");
		getElement("q2sign")
			.setProperty("value", "null")
			.setProperty("size", "70,30");
		getElement("Flabel")
			.setProperty("text", "   |F| = ");
		getElement("F1")
			.setProperty("format", "0.0 N")
			.setProperty("size", "60,40");
  	// Setting every flag again means the next propagateValues pushes every model field, including
  	// those that blockVariable had cleared.
  	__q1_canBeChanged__ = true;
  	__q2_canBeChanged__ = true;
  	__x1_canBeChanged__ = true;
  	__x2_canBeChanged__ = true;
  	__r_canBeChanged__ = true;
  	__k_canBeChanged__ = true;
  	__rando_canBeChanged__ = true;
  	__Fvalue_canBeChanged__ = true;
  	__F_canBeChanged__ = true;
  	__F1_canBeChanged__ = true;
  	__F2_canBeChanged__ = true;
  	__q1sign_options_canBeChanged__ = true;
  	__q2sign_options_canBeChanged__ = true;
  	__q1sign_canBeChanged__ = true;
  	__q2sign_canBeChanged__ = true;
  	__force_sign_canBeChanged__ = true;

    // The superclass reset runs only after the properties and flags above have been restored.
    super.reset();
  } // end of reset() method

} // end of coulombLawView class
