/*
 * Holds one quote's text with a selected flag, and supplies fixed sets of quotes grouped by
 * category. A caller passes a category key to the static getQuotesList, which compares it against
 * the QuoteTypes constants in a fixed order and fills a new list with that category's quotes, each
 * starting unselected. The returned objects are mutable, so a caller can mark a quote as chosen by
 * setting its flag or replace its text. Nothing is shared between calls because every call
 * constructs fresh instances, and a key matching no constant gives an empty list rather than an
 * error.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files;

import java.util.ArrayList;

/**
 * Mutable holder pairing a quote string with a selection state. Both constructors have default
 * access, so instances can only be created from code in this package.
 */
public class Quotes {

    /**
     * Starts as the empty string, and the int-and-boolean constructor leaves it that way because
     * it assigns nothing.
     */
    private String QuoteText = "";
    /**
     * Tracks whether this quote is currently the chosen one. getQuotesList always starts it at
     * false, and afterwards only setQuoteSelected changes it.
     */
    private boolean isQuoteSelected = false;

    /**
     * Ignores both arguments, so the object keeps the field defaults: empty text and not selected.
     */
    Quotes(int icon1, boolean i) {}

    /**
     * Stores the given text and flag exactly as passed, with no check for null or empty text.
     * Every call in getQuotesList passes false here.
     */
    Quotes(String q, boolean selected) {
        this.QuoteText = q;
        this.isQuoteSelected = selected;
    }

    /**
     * Returns the stored text. An object built by the int constructor returns the empty string
     * until setQuoteText is called.
     */
    public String getQuoteText() {
        return QuoteText;
    }
    /**
     * Replaces the text with no validation, so a null passed here is kept and later returned by
     * getQuoteText.
     */
    public void setQuoteText(String quoteText) {
        QuoteText = quoteText;
    }
    /**
     * Reports the flag given at construction or by the most recent setQuoteSelected call.
     */
    public boolean isQuoteSelected() {
        return isQuoteSelected;
    }

    /**
     * Changes only this object and clears no flag on other quotes. Keeping a single selection
     * across a list is therefore left to the caller.
     */
    public void setQuoteSelected(boolean quoteSelected) {
        isQuoteSelected = quoteSelected;
    }

    /**
     * Builds the quote list for one category by testing the key against each QuoteTypes constant
     * in turn. The first match fills the list, so at most one category's quotes are ever added.
     * Because equals is called on the constant, the argument itself is never dereferenced, and a
     * key that matches nothing gives an empty list. For example, passing the birthday constant
     * returns 13 quotes: index 0 is the wonderful-birthday wish and index 12 is the old,
     * middle-aged and young line.
     */
    public static ArrayList<Quotes> getQuotesList(String COLUMN_Name) {

        // Created fresh on each call, so callers may add, remove or reorder entries and flip
        // selection flags without affecting the next call's result.
        ArrayList<Quotes> qList = new ArrayList<>();

        // Matching is exact equality with the constant, so a key that differs in any way falls
        // through to the next branch. Later constants are tested only when every earlier one
        // failed.
        if (QuoteTypes.COLUMN_Birthday.equals(COLUMN_Name)) {

            // Insertion order sets each quote's position in the returned list. Birthday quotes
            // occupy indexes 0 to 12, all created unselected.
            qList.add(new Quotes("Have a wonderful birthday. I wish your every day to be filled with lots of love, laughter, happiness and the warmth of sunshine.", false));
            qList.add(new Quotes("May this birthday be filled with lots of happy hours and also your life with many happy birthdays, that are yet to come. Happy birthday.", false));
            qList.add(new Quotes("You know you're getting old when you get that one candle on the cake. It's like, 'See if you can blow this out.'", false));
            qList.add(new Quotes("A birthday is a most special day in one's life. Enjoy yours to its fullest.", false));
            qList.add(new Quotes("I wish you luck, happiness and riches today, tomorrow and beyond.", false));
            qList.add(new Quotes("On your special day I wish you to pick some flowers, have some tea, and spend your time leisurely.", false));
            qList.add(new Quotes("Happy birthday to the most wonderful friend on earth!", false));
            qList.add(new Quotes("Best wishes for a joyous day filled with love and laughter. Happy birthday.", false));
            qList.add(new Quotes("Another year has passed, and let me just say how much we count on you, rather than count the years. I wish you a wonderful birthday.", false));
            qList.add(new Quotes("I hope that your birthday is great, because it is a good reason to celebrate.", false));
            qList.add(new Quotes("You're older today than yesterday but younger than tomorrow, Happy Birthday!", false));
            qList.add(new Quotes("Birthdays are nature's way of telling us to eat more cake.", false));
            qList.add(new Quotes("The old believe everything; the middle-aged suspect everything; the young know everything.", false));
        } else if (QuoteTypes.COLUMN_Wedding.equals(COLUMN_Name)) {

            // Wedding branch: 14 quotes at indexes 0 to 13, each created unselected like the
            // birthday entries.
            qList.add(new Quotes("Wishing you a lifetime of love and happiness.", false));
            qList.add(new Quotes("May your joining together bring you more joy than you can imagine.", false));
            qList.add(new Quotes("May the love and happiness you feel today shine through the years.", false));
            qList.add(new Quotes("So happy to celebrate this day with you both!", false));
            qList.add(new Quotes("Getting married is like going to drama school. May there be more comedy than melodrama.", false));
            qList.add(new Quotes("Thanks for inviting us all to celebrate your wedding. Wishing you all the best for today and always. Good luck!", false));
            qList.add(new Quotes("May today fill you with much joy and happiness. Wishing you all the very best on this special day and for many years to come.", false));
            qList.add(new Quotes("When I look at you two, I see real love. Sincere congratulations and wishing you all the best for the future.", false));
            qList.add(new Quotes("You can tell, by the love you have for one another, that you two were meant to be. Congratulations on your wedding day!", false));
            qList.add(new Quotes("Heartfelt congratulations on your marriage. May your bond last forever, and should it ever change, may it change to a firmer and better one.", false));
            qList.add(new Quotes("Warmest wishes on your wedding day. May your mutual trust grow with every passing moment. We look forward to seeing you grow old together.", false));
            qList.add(new Quotes("May the bloom of God's blessings color your wedding with fruitfulness and conjugal peace. Happy Wedlock.", false));
            qList.add(new Quotes("Here is to making a wish and having it come true - congratulations on your happy wedding!", false));
            qList.add(new Quotes("May happiness find you in every corner of the globe as you begin your new life together. Congratulations.", false));
        } else if (QuoteTypes.COLUMN_Vacation.equals(COLUMN_Name)) {
            // Vacation branch: 14 quotes at indexes 0 to 13, added in this order and all
            // unselected.
            qList.add(new Quotes("No man needs a vacation so much as the person who has just had one.", false));
            qList.add(new Quotes("A good vacation is over when you begin to yearn for your work.", false));
            qList.add(new Quotes("A vacation is having nothing to do and all day to do it in.", false));
            qList.add(new Quotes("Those that say you can't take it with you never saw a car packed for a vacation trip.", false));
            qList.add(new Quotes("Vacations prove that a life of pleasure is overrated.", false));
            qList.add(new Quotes("When all else fails, take a vacation.", false));
            qList.add(new Quotes("When people went on vacation, they shed their home skins, thought they could be a new person.", false));
            qList.add(new Quotes("A vacation is what you take when you can no longer take what you've been taking.", false));
            qList.add(new Quotes("It began in mystery, and it will end in mystery, but what a savage and beautiful country lies in between.", false));
            qList.add(new Quotes("No matter what happens, travel gives you a story to tell.", false));
            qList.add(new Quotes("I hate vacations. If you can build buildings, why sit on the beach?", false));
            qList.add(new Quotes("Vacations are necessities, not luxuries.", false));
            qList.add(new Quotes("The alternative to a vacation is to stay home and tip every third person you see.", false));
            qList.add(new Quotes("And that's the wonderful thing about family travel: it provides you with experiences that will remain locked forever in the scar tissue of your mind.", false));
        } else if (QuoteTypes.COLUMN_Love.equals(COLUMN_Name)) {
            // Love branch: 14 quotes at indexes 0 to 13. This branch is reached only when none of
            // the birthday, wedding or vacation constants matched.
            qList.add(new Quotes("You know when you're in love when you can't fall asleep because reality is finally better than your dreams.", false));
            qList.add(new Quotes("If a thing loves, it is infinite.", false));
            qList.add(new Quotes("It is not a lack of love, but a lack of friendship that makes unhappy marriages.", false));
            qList.add(new Quotes("No matter what has happened. No matter what you've done. No matter what you will do. I will always love you. I swear it.", false));
            qList.add(new Quotes("And in her smile I see something more beautiful than the stars.", false));
            qList.add(new Quotes("I never loved you any more than I do, right this second. And I'll never love you any less than I do, right this second.", false));
            qList.add(new Quotes("I don't care how hard being together is, nothing is worse than being apart.", false));
            qList.add(new Quotes("As he read, I fell in love the way you fall asleep: slowly, and then all at once.", false));
            qList.add(new Quotes("I still get butterflies even though I've seen you a hundred times.", false));
            qList.add(new Quotes("You make me complete. I love you so much, I didn't know what love meant until I met you.", false));
            qList.add(new Quotes("I want to be your last everything.", false));
            qList.add(new Quotes("A gentleman wants to show his partner that she is valuable and worthy of respect.", false));
            qList.add(new Quotes("A friend is someone who knows all about you and still loves you.", false));
            qList.add(new Quotes("Life is short,but love is forever.", false));
        } else if (QuoteTypes.COLUMN_Friends.equals(COLUMN_Name)) {
            // Friends branch: 14 quotes at indexes 0 to 13, again all starting with the selected
            // flag false.
            qList.add(new Quotes("Friends are born, not made.", false));
            qList.add(new Quotes("What is a friend? A single soul dwelling in two bodies.", false));
            qList.add(new Quotes("Love is only chatter, Friends are all that matter.", false));
            qList.add(new Quotes("Keep your friends close and your enemies closer.", false));
            qList.add(new Quotes("The only way to have a friend is to be one.", false));
            qList.add(new Quotes("A friendship that can be ended didn't ever start.", false));
            qList.add(new Quotes("The finest friendships are between those who can do without each other.", false));
            qList.add(new Quotes("A friend in need is a friend indeed.", false));
            qList.add(new Quotes("Words are easy, like the wind; Faithful friends are hard to find.", false));
            qList.add(new Quotes("There is nothing better than a friend, unless it is a friend with chocolate.", false));
            qList.add(new Quotes("Friends are people who know you really well and like you anyway.", false));
            qList.add(new Quotes("Friends give you a shoulder to cry on. But best friends are ready with a shovel to hurt the person that made you cry.", false));
            qList.add(new Quotes("Only your real friends will tell you when your face is dirty.", false));
            qList.add(new Quotes("Love is blind; friendship tries not to notice.", false));
        } else if (QuoteTypes.COLUMN_Family.equals(COLUMN_Name)) {
            // Family branch: 12 quotes at indexes 0 to 11, so this list is two entries shorter
            // than the wedding, vacation, love and friends lists.
            qList.add(new Quotes("You don't choose your family. They are God's gift to you, as you are to them.", false));
            qList.add(new Quotes("Family is the most important thing in the world.", false));
            qList.add(new Quotes("A family can develop only with a loving woman as its center.", false));
            qList.add(new Quotes("I don't think anyone has a normal family.", false));
            qList.add(new Quotes("If you don't believe in ghosts, you've never been to a family reunion.", false));
            qList.add(new Quotes("Having children makes you no more a parent than having a piano makes you a pianist.", false));
            qList.add(new Quotes("Always be nice to your children because they are the ones who will choose your rest home.", false));
            qList.add(new Quotes("Having a kid is like having a blender that you don't have the top for.", false));
            qList.add(new Quotes("Our family is a circle of strength of love with every birth and every union the circle grows.", false));
            qList.add(new Quotes("A family is a place where minds come in contact with one another.", false));
            qList.add(new Quotes("We must take care of our families wherever we find them.", false));
            qList.add(new Quotes("Parents were the only ones obligated to love you; from the rest of the world you had to earn it.", false));
        } else if (QuoteTypes.COLUMN_Famous.equals(COLUMN_Name)) {
            // Famous branch: 12 quotes at indexes 0 to 11, unselected and in the order written.
            qList.add(new Quotes("Do not seek to follow in the footsteps of the wise. Seek what they sought.", false));
            qList.add(new Quotes("Every day is a journey, and the journey itself is home.", false));
            qList.add(new Quotes("You have to dream before your dreams can come true.", false));
            qList.add(new Quotes("To succeed in your mission, you must have single-minded devotion to your goal.", false));
            qList.add(new Quotes("If you want to shine like a sun, first burn like a sun.", false));
            qList.add(new Quotes("You must be the change you wish to see in the world.", false));
            qList.add(new Quotes("It is health that is real wealth and not pieces of gold and silver.", false));
            qList.add(new Quotes("Be sure you put your feet in the right place, then stand firm.", false));
            qList.add(new Quotes("Don't worry when you are not recognized, but strive to be worthy of recognition.", false));
            qList.add(new Quotes("Let us always meet each other with smile, for the smile is the beginning of love.", false));
            qList.add(new Quotes("Success is not final, failure is not fatal: it is the courage to continue that counts.", false));
            qList.add(new Quotes("Success is not the key to happiness. Happiness is the key to success. If you love what you are doing, you will be successful.", false));
        } else if (QuoteTypes.COLUMN_Funny.equals(COLUMN_Name)) {
            // Funny branch, tested last: 12 quotes at indexes 0 to 11. The texts are stored
            // character for character, including the typographic apostrophes in two of them.
            qList.add(new Quotes("People who think they know everything are a great annoyance to those of us who do.", false));
            qList.add(new Quotes("World doesn't revolve around you. It does around me!!", false));
            qList.add(new Quotes("Get your facts first, then you can distort them as you please.", false));
            qList.add(new Quotes("Age is something that doesn't matter, unless you are a cheese.", false));
            qList.add(new Quotes("I like long walks, especially when they are taken by people who annoy me.", false));
            qList.add(new Quotes("They say marriages are made in Heaven. But so is thunder and lightning.", false));
            qList.add(new Quotes("Always borrow money from a pessimist. He won’t expect it back.", false));
            qList.add(new Quotes("Dogs have masters. Cats have staff.", false));
            qList.add(new Quotes("The best way to lie is to tell the truth . . . carefully edited truth.", false));
            qList.add(new Quotes("Some people are like clouds. When they go away, it's a brighter day.", false));
            qList.add(new Quotes("Dear Math, please grow up and solve your own problems, I'm tired of solving them for you.", false));
            qList.add(new Quotes("There’s no I in denial.", false));
        }

        // Reached on every path, so an unknown key returns the empty list created above instead of
        // null or an exception.
        return qList;
    }
}
