/*
 * Holds three mutable strings, a name, an example and a heading, all supplied through the
 * constructor and then read or replaced one at a time through getters and setters.
 */
package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class ScriptItem {
    private String ex_name;
    private String example;
    private String heading;


    /**
     * No value is checked, so null or empty strings are stored as given.
     */
    public ScriptItem(String ex_name, String example, String heading) {
        this.ex_name = ex_name;
        this.example = example;
        this.heading = heading;
    }

    public String getEx_name() {
        return ex_name;
    }

    public void setEx_name(String ex_name) {
        this.ex_name = ex_name;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
