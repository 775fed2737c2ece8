/*
 * Installs bundled stats jars into the plugin's statsPlugin data folder, then loads each jar and
 * registers every StatsHook class found in it with the SuperStats instance. The constructor copies
 * the jars and registers one local hook directly. registerAllStats calls getClasses, which lists
 * the folder's .jar files and passes one shared list through getJarClasses for each jar. The
 * constructor must run first: it sets plugin, which the folder lookups and logging use.
 */
package com.solnorex.superstats;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

public class StatsManager {
	private SuperStats plugin;
	/**
	 * Resource names of the bundled jars; each is copied under the same name into statsPlugin.
	 */
	public List<String> listplugin = new ArrayList<String>();

	public StatsManager(SuperStats p){
  		listplugin.add("ASkyBlock_Stats.jar");
		listplugin.add("BattleLevels_Stats.jar");
		listplugin.add("Duels_Stats.jar");
		listplugin.add("EggwarsX_Stats.jar");
		listplugin.add("Essentials_Stats.jar");
		listplugin.add("Fe_Stats.jar");
		listplugin.add("GAListener_Stats.jar");
		listplugin.add("iConomyRecreation_Stats.jar");
		listplugin.add("IslandWorld_Stats.jar");
		listplugin.add("killStats_Stats.jar");
		listplugin.add("Kitbattle_Stats.jar");
		listplugin.add("NeoSkyWars_Stats.jar");
		listplugin.add("Nicky_Stats.jar");
		listplugin.add("OnTime_Stats.jar");
		listplugin.add("PermissionsEx_Stats.jar");
		listplugin.add("PlayerPoints_Stats.jar");
		listplugin.add("PVP1vs1_Stats.jar");
		listplugin.add("PVPStats_Stats.jar");
		listplugin.add("ReferralSystem_Stats.jar");
		listplugin.add("ScoreboardStats_Stats.jar");
		listplugin.add("SkyWars_Stats.jar");
		listplugin.add("SkyWarsByCookLoco_Stats.jar");
		listplugin.add("SkyWarsReloaded_Stats.jar");
		listplugin.add("SuperCredits_Stats.jar");
		listplugin.add("TNTRun_Stats.jar");
		listplugin.add("TokenManager_Stats.jar");
		listplugin.add("uSkyBlock_Stats.jar");
		listplugin.add("Vault_Stats.jar");
		listplugin.add("VotingPlugin_Stats.jar");
		listplugin.add("SkyWarsX_Stats.jar");
		listplugin.add("SaneEconomy_Stats.jar");
		
		plugin = p;
		// If the folder cannot be created, the failure is only logged and the copy loop still
		// runs.
		File folder = new File(plugin.getDataFolder(), "statsPlugin");
        if(!folder.exists())
        {
            if(!folder.mkdir()){
            	plugin.getLog().info("Failed to create statsPlugin folder!");
            }
        }
        for(String s: listplugin)
  		{
  				 File file = new File(plugin.getDataFolder()+ File.separator + "statsPlugin", s);
 
  				FileUtil.copy( getClass().getClassLoader().getResourceAsStream("com/pedrojm96/superstats/StatsC/" + s), file);
  		}
		     
		SuperStats.getInstance().register(new LocalStats_Stats());
  	}
   
  	
  	public void registerAllStats(){
  		// Null means the scan threw; an empty list means the folder was just created or held no
  		// matching classes.
  		List<Class<?>> classes = getClasses("statsPlugin",StatsHook.class);
  		if(classes == null || classes.isEmpty()) return;
  		for(Class<?> c : classes){
  			if(c != null){
  				try{
  					StatsHook h = null;
  					Constructor<?>[] constrs = c.getConstructors(); 
  					// Only a public no-argument constructor is used; a class whose public
  					// constructors all take arguments leaves h null and is skipped.
  					if(constrs.length != 0){
  						for(Constructor<?> constr : constrs){
  							if(constr.getParameterTypes().length == 0){
  								h =  (StatsHook)  c.newInstance();
  								break;
  							}
  						}
  					}else{
  						// With no public constructor listed, instantiation is still tried, and any
  						// failure is caught below.
  						h =  (StatsHook) c.newInstance();
  					}
  					if(h != null){
  						 SuperStats.getInstance().register(h);
  					}
  					
  				}catch(Exception e){
  					plugin.getLog().info("Failed to register placeholder stats from class: " + c.getName());
  					e.printStackTrace();
  				}
  				
  			}
  		}
  	}
  	
  	
  	
    public List<Class<?>> getClasses(String foldername, Class<?> filter) {
    	List<Class<?>> c = new ArrayList<Class<?>>();
		try {
			  File folder = new File(plugin.getDataFolder(),foldername);
			  if(!folder.exists()){
			  		if(!folder.mkdir()){
			      	plugin.getLog().info("Failed to create " + foldername +" folder!");
			  		}return c;
			  	}
			  
			  File[] filelist = folder.listFiles(new FilenameFilter() {
		            @Override
		            public boolean accept(File dir, String name) {
		                // An index greater than zero skips names that start with the dot, such as
		                // ".jar"; the extension check is case-sensitive, so "a.JAR" is rejected.
		                int i = name.lastIndexOf('.');
		                if (i > 0) 
		                    if(name.substring(i).equals(".jar"))
		                        return true;
		                return false;
		            }
		        });
	        
	        // The same list is passed into each call and returned, so classes from all jars
	        // collect in c.
	        for (File f : filelist) {
	           c = getJarClasses(f.toURI().toURL(),c,filter);
	        }
	        return c;
		} catch (Exception e) {e.printStackTrace();}
		return null;
    }
    
    
    private List<Class<?>> getJarClasses(URL jar,List<Class<?>> list,Class<?> filter){
    	if(list == null)
    		list = new ArrayList<Class<?>>();
    	
    	
    	
    	// The parent loader is the filter's loader, so StatsHook inside a jar resolves to the same
    	// class and isAssignableFrom can match it.
    	try (URLClassLoader l = new URLClassLoader(new URL[]{jar},filter.getClassLoader());
    		JarInputStream stream = new JarInputStream(jar.openStream())) {
			while(true)
			{
				JarEntry entry;
				try
				{
					entry = stream.getNextJarEntry();
				}catch(Throwable th){break;}
				if(entry == null) break;
				 String name = entry.getName();
				 if (((name == null) || (name.isEmpty())) || (!name.endsWith(".class")))
			     continue;
			    // An entry "a/b/Hook.class" becomes "a.b.Hook" for loadClass.
			    String classname = name.replace("/", ".");
			    classname = classname.substring(0, classname.lastIndexOf(".class"));
			    // A load failure leaves the loop for the outer catch, which abandons the rest of
			    // this jar but still returns the list.
			    Class<?> clazz = l.loadClass(classname);
			    
			    if(filter.isAssignableFrom(clazz))
			    	list.add(clazz);
			}
		}catch(Exception e){e.printStackTrace();}

    	return list; 	
    }
    
    
}
