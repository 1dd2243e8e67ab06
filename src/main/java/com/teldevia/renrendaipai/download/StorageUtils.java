/*
 * Resolves directories under external storage and creates them when they are missing.
 */
package com.teldevia.renrendaipai.download;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static File getSdFile(String file_name){
        if(isSdCardMounted()){
            // For "apk" this is the external storage root plus /Seeker/apk. It is null when
            // storage isn't mounted or the directory cannot be created.
            return ensureDir(getSdPath() + "/Seeker/"+file_name);
        }
        return null;
    }
    
    public static String getSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File ensureDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

}
