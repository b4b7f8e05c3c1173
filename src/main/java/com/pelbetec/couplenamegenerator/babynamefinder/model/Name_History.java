package com.pelbetec.couplenamegenerator.babynamefinder.model;

/**
 * One saved pair of names from the history table, with the mode it was entered in.
 */
public class Name_History {
    private int id;
    private String name;
    private String partner_name;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
