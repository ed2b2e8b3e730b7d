package com.lorvoro.powershell.Classes;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file packed in the app's assets.
 */
public class PropertyFile {

    private Context context;

    public PropertyFile(Context context) {
        this.context = context;
    }

    /**
     * Returns the entries of the named asset. A missing or unreadable file gives an empty
     * Properties.
     */
    public Properties getProperties(String name) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(name)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
