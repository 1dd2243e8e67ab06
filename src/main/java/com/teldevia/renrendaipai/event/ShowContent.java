/*
 * Read-only holder of one content string set in the constructor.
 */
package com.teldevia.renrendaipai.event;

public class ShowContent {
    private  String content;
    public ShowContent(String cotent){
        this.content = cotent;
    }

    public String getContent() {
        return content;
    }

}
