/*
 * Read-only pair of an int position and a selected option string, both fixed at construction.
 */
package com.teldevia.renrendaipai.event;

public class SelectOption {
    private  int position;
    private String  selectOption;
    public SelectOption(int  position, String select_option){
        this.position = position;
        this.selectOption = select_option;
    }

    public int getPosition() {
        return position;
    }

    public String getSelectOption() {
        return selectOption;
    }

}
