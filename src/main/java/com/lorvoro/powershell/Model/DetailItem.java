/*
 * Holds a name string and an example string in mutable fields, each with its own getter and
 * setter; nothing is checked, so either may be null.
 */
package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class DetailItem {
    private String ex_name;
    private String example;

    /**
     * Leaves both fields null until the setters are called.
     */
    public DetailItem() {
    }

    public DetailItem(String ex_name, String example) {
        this.ex_name = ex_name;
        this.example = example;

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
}
