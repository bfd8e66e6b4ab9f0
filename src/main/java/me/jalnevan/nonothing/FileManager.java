/*
 * Line-oriented storage for the plugin's text files, where each line is a record whose first
 * field, before a separator, is its key. The constructor sets the static plugin and
 * configurationFile, so it has to run before any static method is used. Each writing method reads
 * the whole file into a list, edits the list, then opens the file with FileWriter, which truncates
 * it, and writes every line back. getValue only reads. The writers call loadFile first so the
 * folder and file exist.
 */
package me.jalnevan.nonothing;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class FileManager{

	public static NoNothing plugin;

	// Files
	static File configurationFile;

	public FileManager(NoNothing instance){
		plugin=instance;
		// Only a path to Configuration.yml inside the plugin's data folder is built here; nothing
		// is created on disk.
		configurationFile = new File(plugin.getDataFolder() + File.separator + "Configuration.yml");
	}

	public static void loadFile(File file){
		if(!file.exists()){
			// mkdirs creates the data folder and any missing parents so that createNewFile has a
			// directory to put the file in.
			plugin.getDataFolder().mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.log.info(plugin.name+"Cannot create file "+file.getPath()+File.separator+file.getName()+", IOException.");
			}
		}
	}

	@SuppressWarnings("resource")
	public static void addValue(File file, String fileOutput){
		loadFile(file);
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			plugin.log.info(plugin.name+"Couldn't find file "+file.getName());
		}
		BufferedReader bufferedReader = new BufferedReader(fileReader);
		ArrayList<String> filetext = new ArrayList<String>();
		String line = "";
		
		try{
			while ((line = bufferedReader.readLine()) != null) {
				filetext.add(line);
			}
			// The new line always goes at the end, even if a line with the same key already
			// exists.
			filetext.add(fileOutput);
			bufferedReader.close();
			
			// Reading is finished and the reader closed before this FileWriter opens, because
			// opening it empties the file.
			FileWriter fileWriter = new FileWriter(file);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			for(int x=0;x<filetext.size();x++){
				bufferedWriter.write(filetext.get(x));
				bufferedWriter.newLine();
			}
			bufferedWriter.close();
		}catch (IOException e) {
			plugin.log.info(plugin.name+"Unable to set price in "+file.getName()+", IOException on writing.");
			e.printStackTrace();
		}
	}

	/*
	 * Returns the first line whose first column matches, split by the given separator,
	 * or null if no such line exists.
	 */
	public static String[] getValue(File file, String column, String separator){
		FileReader fileReader =  null;
		try {
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			plugin.log.info(plugin.name+"Couldn't find file "+file.getName());
			e.printStackTrace();
			return null;
		}
		String line = "";
		String[] lineSplit = null, columnSplit = null;
		
		try{
			BufferedReader bufferedReader = new BufferedReader(fileReader);

			// Only the first field is compared, ignoring case, e.g. column "NO-HUNGER" matches
			// "no-hunger:true"; the loop stops at the first match, so later lines with the same
			// key are ignored.
			while ((line = bufferedReader.readLine()) != null) {
				columnSplit = line.split(separator);
				if(!columnSplit[0].equalsIgnoreCase(column)) continue;
				lineSplit = line.split(separator);
				break;
			}
			bufferedReader.close();
		}catch (IOException e) {
			plugin.log.info(plugin.name+"Unable to get column "+column+" in "+file.getName()+", IOException on reading.");
			e.printStackTrace();
		}
		// Stays null when no line matched or reading failed, which Configuration treats as a
		// missing key.
		return lineSplit;
	}

	@SuppressWarnings("resource")
	public static boolean removeValue(File file, String column){
		loadFile(file);
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			plugin.log.info(plugin.name+"Could not find file "+file.getName());
		}
		BufferedReader bufferedReader = new BufferedReader(fileReader);
		
		boolean found = false;
		ArrayList<String> filetext = new ArrayList<String>();
		String line = "";
		
		try{
			while ((line = bufferedReader.readLine()) != null) {
				// Matching here is by substring anywhere in the line, not by first field, so every
				// line containing column is dropped and found becomes true.
				if(!line.contains(column)){
					filetext.add(line);
					continue;
				}else{
					found = true;
				}
			}
			bufferedReader.close();
			
			FileWriter fileWriter = new FileWriter(file);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			for(int x=0;x<filetext.size();x++){
				bufferedWriter.write(filetext.get(x));
				bufferedWriter.newLine();
			}
			bufferedWriter.close();
		}catch (IOException e) {
			plugin.log.info(plugin.name+"Unable to set column "+column+" in "+file.getName());
			e.printStackTrace();
		}
		return found;
	}

	@SuppressWarnings("resource")
	public static boolean setValue(File file, String column, String fileOutput){
		loadFile(file);
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			plugin.log.info(plugin.name+"Could not find file "+file.getName());
		}
		BufferedReader bufferedReader = new BufferedReader(fileReader);
		
		boolean readCheck = false;
		ArrayList<String> filetext = new ArrayList<String>();
		String line = "";
		
		try{
			while ((line = bufferedReader.readLine()) != null) {
				// Substring match, so each line containing column is replaced by fileOutput; e.g.
				// with lines "no-hunger:false" and "no-damage:true", setValue(file, "no-hunger",
				// "no-hunger:true") rewrites only the first line.
				if(line.contains(column)){
					line = fileOutput;
					readCheck=true;
				}
				filetext.add(line);
			}
			bufferedReader.close();
			
			FileWriter fileWriter = new FileWriter(file);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			for(int x=0;x<filetext.size();x++){
				bufferedWriter.write(filetext.get(x));
				bufferedWriter.newLine();
			}
			// No line matched, so the record is appended after the existing lines.
			if(!readCheck){
				bufferedWriter.write(fileOutput);
				bufferedWriter.newLine();
			}
			bufferedWriter.close();
		}catch (IOException e) {
			plugin.log.info(plugin.name+"Unable to set column "+column+" in "+file.getName());
			e.printStackTrace();
			// False comes only from an IOException while reading or writing; otherwise true,
			// whether the line was replaced or appended.
			return false;
		}
		return true;
	}
}
