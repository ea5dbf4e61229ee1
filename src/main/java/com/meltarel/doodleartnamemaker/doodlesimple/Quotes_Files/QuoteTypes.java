/*
 * Category names used as list titles in Act_Quotes, as the "QuoteCategory" extra, and as the
 * lookup key for Quotes.getQuotesList; Act_Quotes lists all of them except Anniversary.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files;

public class QuoteTypes {
    /**
     * Act_Quotes compares against this value, ignoring case, to send a tap to FavoriteQuotes
     * instead of the detail screen.
     */
    public static String COLUMN_Favorite = "MyQuotes";
    public static String COLUMN_Birthday = "BirthDay";
    public static String COLUMN_Wedding = "Wedding";
    public static String COLUMN_Anniversary = "Anniversary";
    public static String COLUMN_Vacation = "Vacation";
    public static String COLUMN_Love = "Love";
    public static String COLUMN_Friends = "Friends";
    public static String COLUMN_Family = "Family";
    public static String COLUMN_Famous = "Famous";
    public static String COLUMN_Funny = "Funny";
    public static String COLUMN_Festival = "Festival";
    public static String COLUMN_Season = "Season";
}
