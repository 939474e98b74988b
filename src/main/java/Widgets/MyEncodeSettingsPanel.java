/*
 * Encoding settings panel that edits the shared Configuration directly. It holds a slider for the
 * maximum rico, a slider for the L_p error, two radio groups choosing the norm for tesselation and
 * for ordering triangles, and a base-mesh checkbox. Each control starts from the Configuration,
 * and every later change is written straight back: sliders and checkbox through stateChanged,
 * radio buttons and the start button through actionPerformed. StartUp.encode therefore sees
 * whatever the controls last wrote.
 */
package Widgets;

import Main.StartUp;

import NormalMeshAlgorithm.Configuration;
import NormalMeshAlgorithm.NormalMeshEncoder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MyEncodeSettingsPanel extends MySettingsPanel implements
		ChangeListener {
	// Verandert de error en rico
	JSlider rico_slider;

	JSlider error_slider;

	JLabel titel_van_slider;

	JLabel titel_van_error_slider;

	/**
	 * The label prefix is kept so stateChanged can rebuild the label text with the new value.
	 */
	String eerste_stuk_titel;

	String eerste_stuk_error_titel;

	// norm en ordening zijn radiobuttons, 1norm, 2norm oneindignorm
	JRadioButton L_1_normButton, L_2_normButton, L_Infty_normButton,
			L_1_ordeningButton, L_2_ordeningButton, L_Infty_ordeningButton;

	JCheckBox makeBaseMeshButton;

	private Configuration configuration;

	public MyEncodeSettingsPanel(StartUp aStartUp) {
		super(aStartUp);

		/**
		 * Slider 1: MaxRico
		 */

		int MIN_RICO = 0;
		int MAX_RICO = 20;
		// If getMaxRico holds a fraction, the cast truncates it (2.7 becomes 2). The slider
		// constructor rejects a value outside 0..20 with an IllegalArgumentException, so the
		// configuration must start in that range.
		int INIT_RICO = (int) aStartUp.getConfiguration().getMaxRico();
		configuration = aStartUp.getConfiguration();

		// Create the label.
		eerste_stuk_titel = "Max rico:";
		titel_van_slider = new JLabel(eerste_stuk_titel + " " + INIT_RICO);
		// Create the slider.
		rico_slider = new JSlider(JSlider.HORIZONTAL, MIN_RICO, MAX_RICO,
				INIT_RICO);
		// Writing the truncated value back keeps the Configuration equal to what the slider shows,
		// even if the slider is never touched.
		aStartUp.getConfiguration().setMaxRico(INIT_RICO);
		rico_slider.setMajorTickSpacing(5);
		rico_slider.setMinorTickSpacing(1);
		rico_slider.setPaintTicks(true);
		rico_slider.setPaintLabels(true);
		rico_slider.addChangeListener(this);

		// Numeric labels every 5 (0, 5, 10, 15, 20), matching the major ticks.
		Hashtable labelTable = rico_slider.createStandardLabels(5);
		rico_slider.setLabelTable(labelTable);
		rico_slider.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

		/**
		 * Slider voor Error
		 */
		// Maak het label
		eerste_stuk_error_titel = "L_p Error";
		// The label shows getError as stored, while the slider below gets it cast to int and
		// likewise rejects values outside 0..1000.
		titel_van_error_slider = new JLabel(eerste_stuk_error_titel + " "
				+ configuration.getError());
		// Maak de slider
		error_slider = new JSlider(JSlider.HORIZONTAL, 0, 1000,
				(int) configuration.getError());
		error_slider.setMajorTickSpacing(50);
		error_slider.setMinorTickSpacing(10);
		error_slider.setPaintTicks(true);
		error_slider.setPaintLabels(true);
		error_slider.addChangeListener(this);

		// Labels fall every 100 while major ticks fall every 50, so only every other major tick is
		// labelled.
		Hashtable errorlabelTable = error_slider.createStandardLabels(100);
		error_slider.setLabelTable(errorlabelTable);
		error_slider.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

		/**
		 * Normen zijn radiogroepjes
		 */

		JLabel titelvanOrdeningkeuze = new JLabel("Norm to sort triangles");
		// The ordering group is built first but placed last, in grid row 6 below the tesselation
		// group.
		ButtonGroup ordeninggroup = new ButtonGroup();
		L_1_ordeningButton = new JRadioButton("L_1");
		L_1_ordeningButton.addActionListener(this);
		L_2_ordeningButton = new JRadioButton("L_2");
		L_2_ordeningButton.addActionListener(this);
		L_Infty_ordeningButton = new JRadioButton("L_infinity");
		L_Infty_ordeningButton.addActionListener(this);

		// knoppen groep samenvoegen
		ordeninggroup.add(L_1_ordeningButton);
		ordeninggroup.add(L_2_ordeningButton);
		ordeninggroup.add(L_Infty_ordeningButton);

		// 0 = oneindignorm, 1 = 1-norm, 2 = 2-norm
		switch (configuration.getWhichNormToUseForNextRefinement()) {
		// The same codes that actionPerformed writes back; any other stored code leaves no button
		// selected.
		case NormalMeshEncoder.L_INFINITY:
			L_Infty_ordeningButton.setSelected(true);
			break;
		case NormalMeshEncoder.L_1:
			L_1_ordeningButton.setSelected(true);
			break;
		case NormalMeshEncoder.L_2:
			L_2_ordeningButton.setSelected(true);
			break;
		default:
			break;
		}

		JPanel radioPanelordening = new JPanel(new GridLayout(0, 1));
		radioPanelordening.add(titelvanOrdeningkeuze);
		radioPanelordening.add(L_1_ordeningButton);
		radioPanelordening.add(L_2_ordeningButton);
		radioPanelordening.add(L_Infty_ordeningButton);

		// maak titel
		JLabel titelvanNormkeuze = new JLabel("Norm to select tesselation");

		ButtonGroup group = new ButtonGroup();
		L_1_normButton = new JRadioButton("L_1");
		L_1_normButton.addActionListener(this);
		L_2_normButton = new JRadioButton("L_2");
		L_2_normButton.addActionListener(this);
		L_Infty_normButton = new JRadioButton("L_infinity");
		L_Infty_normButton.addActionListener(this);

		// knoppen groep samenvoegen
		group.add(L_1_normButton);
		group.add(L_2_normButton);
		group.add(L_Infty_normButton);

		// Selecteren afhankelijk van de initiele instelling
		switch (configuration.getWhichNormToUseForTesselation()) {
		// Same code mapping as the ordering group.
		case NormalMeshEncoder.L_INFINITY:
			L_Infty_normButton.setSelected(true);
			break;
		case NormalMeshEncoder.L_1:
			L_1_normButton.setSelected(true);
			break;
		case NormalMeshEncoder.L_2:
			L_2_normButton.setSelected(true);
			break;
		default:
			break;
		}

		// radiobuttons op zelfde panel zet
		JPanel radioPanel = new JPanel(new GridLayout(0, 1));
		// Unlike the ordering panel, this one holds no title; its title sits in its own grid row 4
		// above it.
		radioPanel.add(L_1_normButton);
		radioPanel.add(L_2_normButton);
		radioPanel.add(L_Infty_normButton);

		/**
		 * Panel die bestaat uit titel/slider, titel/protionele/slider
		 * titel/norm_knoppen
		 */
		// maak panel en layout
		setLayout(new GridBagLayout());
		// One column with one component per row; fill BOTH with a weightx lets each row stretch to
		// the panel width. The start button was added by the superclass before this layout was
		// set, so it receives none of these constraints.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;

		// Add the components.
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 0;
		this.add(titel_van_slider, c);

		c.gridx = 0;
		c.gridy = 1;
		this.add(rico_slider, c);

		c.gridx = 0;
		c.gridy = 2;
		this.add(titel_van_error_slider, c);

		c.gridx = 0;
		c.gridy = 3;
		this.add(error_slider, c);

		c.gridx = 0;
		c.gridy = 4;
		this.add(titelvanNormkeuze, c);

		c.gridx = 0;
		c.gridy = 5;
		this.add(radioPanel, c);

		c.gridx = 0;
		c.gridy = 6;
		this.add(radioPanelordening, c);

		makeBaseMeshButton = new JCheckBox("make basemesh");
		// The listener is attached before setSelected, so when the stored value is true,
		// initialising the box already fires stateChanged, which writes the same value back.
		makeBaseMeshButton.addChangeListener(this);
		makeBaseMeshButton.setSelected(configuration.getMakeBaseMesh());
		c.gridx = 0;
		c.gridy = 7;
		this.add(makeBaseMeshButton, c);
	}

	@Override
	public void initButton() {
		startKernelButton = new JButton("Start Encoding (Image -> .no)");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Als deze knop werd ingedrukt
		if (source == this.startKernelButton) {
			// The start button was wired to this method by the superclass constructor; the radio
			// buttons were registered in this class's constructor.
			startUp.encode();
		}
		// deze knop verandert de norm (using IDs)
		if (source == this.L_1_normButton)
			configuration.setWhichNormToUseForTesselation(NormalMeshEncoder.L_1);

		if (source == this.L_2_normButton)
			configuration.setWhichNormToUseForTesselation(NormalMeshEncoder.L_2);

		if (source == this.L_Infty_normButton)
			configuration
					.setWhichNormToUseForTesselation(NormalMeshEncoder.L_INFINITY);
		/**
		 * EXTRA: laten ordenen op basis van een andere norm
		 */
		if (source == this.L_1_ordeningButton)
			configuration
					.setWhichNormToUseForNextRefinement(NormalMeshEncoder.L_1);

		if (source == this.L_2_ordeningButton)
			configuration
					.setWhichNormToUseForNextRefinement(NormalMeshEncoder.L_2);

		if (source == this.L_Infty_ordeningButton)
			configuration
					.setWhichNormToUseForNextRefinement(NormalMeshEncoder.L_INFINITY);
	}

	/**
	 * Slider beweegt
	 */
	@Override
	public void stateChanged(ChangeEvent changeEvent) {
		// One listener serves both sliders and the checkbox. A JSlider fires while its knob is
		// dragged, so the Configuration follows every intermediate value, not only the final one.
		Object source = changeEvent.getSource();
		if (source == this.rico_slider) {
			startUp.getConfiguration()
					.setMaxRico(rico_slider.getValue());
			titel_van_slider.setText(eerste_stuk_titel + " "
					+ rico_slider.getValue());
			titel_van_slider.updateUI();
		}

		if (source == this.error_slider) {
			startUp.getConfiguration()
					.setError(error_slider.getValue());
			titel_van_error_slider.setText(eerste_stuk_error_titel + " "
					+ error_slider.getValue());
			titel_van_error_slider.updateUI();
		}

		// A checkbox's change listener also fires for rollover and press states, so this write
		// repeats often but always stores the current selection.
		if (source == this.makeBaseMeshButton) {
			configuration.setMakeBaseMesh(makeBaseMeshButton.isSelected());
		}
	}
}
