/*
 * Holds the reply of getSearchResults: some fields that describe the request and an array of
 * Results, each a link with its info and text.
 */
package com.valrovex.research.model;

public class WebSearchResults {

    public String search_engine;
    public String url;
    public String start;
    /**
     * These are Integer objects, so either count can be null.
     */
    public Integer expected_num;
    public Integer received_num;
    public String[] related_queries;
    public String total_results;
    public Results[] results;

    public static class Results{

        public String link;
        public String link_info;
        public String link_text;

        /**
         * The arguments are stored in order: link, then link_info, then link_text.
         */
        public Results(String link,String link_info,String link_text){
            this.link=link;
            this.link_info=link_info;
            this.link_text=link_text;
        }
    }
}
