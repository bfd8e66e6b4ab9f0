/*
 * Typed read and write access to a flat "key:value" text file kept by FileManager. Each getter
 * looks up the key through FileManager.getValue. When no line matches, the getter writes the
 * default back with FileManager.setValue, so reading a missing key also adds it to the file.
 * Setters build the same "key:value" line and pass it to setValue.
 */
package me.jalnevan.nonothing;

public class Configuration {
	NoNothing plugin;
	/**
	 * Used both to build lines and as the split pattern in getValue; ":" has no special meaning in
	 * a regular expression, so it splits literally.
	 */
	String separator = ":";

	public Configuration(NoNothing instance) {
		plugin = instance;
	}

	public void load() {
		FileManager.loadFile(FileManager.configurationFile);
	}
	
	public boolean exists(){
		return FileManager.configurationFile.exists();
		
	}
	
	public void setProperty(String path, boolean prop){
		String fileOutput = path + separator + prop;
		FileManager.setValue(FileManager.configurationFile, path, fileOutput);
	}
	
	public void setProperty(String path, double prop){
		String fileOutput = path + separator + prop;
		FileManager.setValue(FileManager.configurationFile, path, fileOutput);
	}
	
	public void setProperty(String path, String prop){
		String fileOutput = path + separator + prop;
		FileManager.setValue(FileManager.configurationFile, path, fileOutput);
	}

	public boolean getBoolean(String path, boolean def) {
		String[] line = FileManager.getValue(FileManager.configurationFile,
				path, separator);
		if (line == null){
			String fileOutput = path + separator + def;
			FileManager.setValue(FileManager.configurationFile, path, fileOutput);
			return def;
		}
		else
			return Boolean.parseBoolean(line[1]);
	}

	public double getDouble(String path, double def) {
		String[] line = FileManager.getValue(FileManager.configurationFile,
				path, separator);
		if (line == null){
			String fileOutput = path + separator + def;
			FileManager.setValue(FileManager.configurationFile, path, fileOutput);
			return def;
		}
		else{
			try{
				return Double.parseDouble(line[1]);
			}catch(NumberFormatException e){
				plugin.log.info(plugin.name + "Value " + path + " in config has to be a number (Double)!");
			}
			// Reached only when the stored text is not a number.
			return def;
		}
	}

	public String getString(String path, String def) {
		String[] line = FileManager.getValue(FileManager.configurationFile,
				path, separator);
		if (line == null){
			String fileOutput = path + separator + def;
			FileManager.setValue(FileManager.configurationFile, path, fileOutput);
			return def;
		}
		else
			return line[1];
	}
}
