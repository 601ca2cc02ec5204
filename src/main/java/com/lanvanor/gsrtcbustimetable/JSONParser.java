package com.lanvanor.gsrtcbustimetable;

/**
 * Held by the search result screens, which parse their replies themselves.
 */
public class JSONParser {
}
