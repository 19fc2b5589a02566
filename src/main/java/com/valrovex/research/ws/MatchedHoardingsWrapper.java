/*
 * Wraps the campaigns that getOOHSearchResultbyPlace returns in its matches list.
 */
package com.valrovex.research.ws;

import com.valrovex.research.model.Campaign;

import java.util.List;

public class MatchedHoardingsWrapper {
    public List<Campaign> matches;


    public MatchedHoardingsWrapper(List<Campaign> matches) {
        this.matches = matches;
    }
}
