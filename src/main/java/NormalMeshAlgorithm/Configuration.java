/*
 * The one settings object that the file chooser, the settings panels, the menu and StartUp share:
 * the chosen file, the output file, the image's dimension and the encoder's parameters.
 */
package NormalMeshAlgorithm;

import TxTPackage.FileSchrijver;

import java.awt.Dimension;

public class Configuration
{
	private String path = "";
	private String imageName = "";
	private String outputName = "";
	private String outputDir = FileSchrijver.getCurrentDirectory();
	private long fileSize;
	/** 1 an image, 0 a .nob file */
	private int fileType = 1;
	private Dimension imageDimension;
	/** above this slope (grey levels per pixel) an edge is cut vertically */
	private double maxRico = 10;
	/** a triangle whose error in the tesselation norm is above this is refined */
	private double error = 10;
	/** 0 L_infinity, 1 L_1, 2 L_2 */
	private int whichNormToUseForTesselation = 2;
	private int whichNormToUseForNextRefinement = 2;
	private boolean makeBaseMesh = false;
	/** 0 piercing, 1 vertical */
	private int snijPixelStrategyTYPE = 1;

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getImageName()
	{
		return imageName;
	}

	public void setImageName(String imageName)
	{
		this.imageName = imageName;
	}

	/** the image's name up to its last dot */
	public String getImageName_WithoutExtension()
	{
		int punt = imageName.lastIndexOf('.');
		return punt < 0 ? imageName : imageName.substring(0, punt);
	}

	public String getOutputName()
	{
		return outputName;
	}

	public void setOutputName(String outputName)
	{
		this.outputName = outputName;
	}

	public String getOutputDir()
	{
		return outputDir;
	}

	public long getFileSize()
	{
		return fileSize;
	}

	public void setFileSize(long fileSize)
	{
		this.fileSize = fileSize;
	}

	public int getFileType()
	{
		return fileType;
	}

	public void setFileType(int fileType)
	{
		this.fileType = fileType;
	}

	public Dimension getImageDimension()
	{
		return imageDimension;
	}

	public void setImageDimension(Dimension imageDimension)
	{
		this.imageDimension = imageDimension;
	}

	public double getMaxRico()
	{
		return maxRico;
	}

	public void setMaxRico(double maxRico)
	{
		this.maxRico = maxRico;
	}

	public double getError()
	{
		return error;
	}

	public void setError(double error)
	{
		this.error = error;
	}

	public int getWhichNormToUseForTesselation()
	{
		return whichNormToUseForTesselation;
	}

	public void setWhichNormToUseForTesselation(int whichNormToUseForTesselation)
	{
		this.whichNormToUseForTesselation = whichNormToUseForTesselation;
	}

	public int getWhichNormToUseForNextRefinement()
	{
		return whichNormToUseForNextRefinement;
	}

	public void setWhichNormToUseForNextRefinement(int whichNormToUseForNextRefinement)
	{
		this.whichNormToUseForNextRefinement = whichNormToUseForNextRefinement;
	}

	public boolean getMakeBaseMesh()
	{
		return makeBaseMesh;
	}

	public void setMakeBaseMesh(boolean makeBaseMesh)
	{
		this.makeBaseMesh = makeBaseMesh;
	}

	public int getSnijPixelStrategyTYPE()
	{
		return snijPixelStrategyTYPE;
	}

	public void setSnijPixelStrategyTYPE(int snijPixelStrategyTYPE)
	{
		this.snijPixelStrategyTYPE = snijPixelStrategyTYPE;
	}
}
