/*
 * Parses an Atom-style activity feed held in a string into ActivityEntry objects through SAX
 * callbacks. startElement pushes each tag name on a stack, opens a new entry or captures link
 * attributes. characters accumulates text, and endElement pops the stack, strips markup and
 * entities, then stores the text in the field chosen by the element name and its parent. All parse
 * state lives in instance fields, and successive parseDocument calls append to the same list.
 */
package net.obrino.jiraconnectandroid.utils;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.obrino.jiraconnectandroid.model.ActivityEntry;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ActivityStreamSAXParser extends DefaultHandler {

    // temporary variables for parsing
    private ActivityEntry tempEntry;
    /**
     * Reset at every start tag but not at end tags, so text that follows a child's closing tag is
     * appended to that child's cleaned text.
     */
    private String tempVal;
    /**
     * Holds the link href captured in startElement, read when the same link element closes.
     */
    private String tempURL;
    private String tempRel;

    /**
     * Never cleared, so entries from earlier parseDocument calls stay in the list.
     */
    ArrayList<ActivityEntry> activityEntryList = new ArrayList<ActivityEntry>();

    // used to keep track of elements.
    ArrayList<String> stack = new ArrayList<>();

    // temporary variable to keep track of the author avatar picture size
    private int tempHeight;

    /**
     * Call this for a quick demo
     */
    public void runExample() {
        // An empty feed yields no entries, so this prints only what earlier parses left in the
        // list.
        parseDocument("<feed/>");
        printData();
    }

    public ArrayList<ActivityEntry> getActivityEntryList() {
        return activityEntryList;
    }

    /**
     * Every parse and configuration exception is caught and printed, so the caller gets no signal;
     * entries completed before a malformed spot stay in the list.
     */
    public void parseDocument(String adata) {

        // parse the data from its string representation
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // do not resolve external entities; ignored where the parser does not support these features
        try {
            // If the parser rejects either feature, the error is printed and parsing still
            // proceeds.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
        try {
            SAXParser sp = spf.newSAXParser();
            InputSource is = new InputSource(new StringReader(adata));
            is.setEncoding("UTF-8");
            sp.parse(is, this);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void printData() {
        for (ActivityEntry e : activityEntryList) {
            System.out.println(e.toString());
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        tempVal = "";
        tempRel = "";
        tempURL = "";

        // After this push, stack.get(stack.size() - 2) is the parent element; that index is only
        // read when the tag is link.
        stack.add(qName);

        // A new entry replaces the previous one, which endElement has already added to the list
        // when its entry tag closed.
        if (qName.equalsIgnoreCase("entry")) {
            tempEntry = new ActivityEntry();
        } else if (qName.equalsIgnoreCase("link") && stack.get(stack.size() - 2).equalsIgnoreCase("entry")) {
            // getValue returns null for a missing attribute, so tempRel or tempURL may be null
            // here.
            tempRel = attributes.getValue("rel");
            tempURL = attributes.getValue("href");
        } else if (qName.equalsIgnoreCase("link") && stack.get(stack.size() - 2).equalsIgnoreCase("author")) {

            String tmpHeight = attributes.getValue("media:height");
            String tmpIconURL = attributes.getValue("href");

            // Only author links carrying both attributes update tempHeight; otherwise it keeps the
            // value from an earlier author link.
            if (tmpHeight != null && tmpIconURL != null) {
                tempEntry.setMediaHeight(Integer.parseInt(tmpHeight));
                this.tempHeight = Integer.parseInt(tmpHeight);
                this.tempURL = tmpIconURL;
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int lenght) throws SAXException {
        // SAX may deliver one text node in several chunks, so the pieces are concatenated rather
        // than replaced.
        tempVal = String.format("%s%s", tempVal, new String(ch, start, lenght));
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        // Popping first leaves the closing element's parent at the top, which every check below
        // reads with stack.size() - 1.
        stack.remove(stack.size() - 1);

        // For an alternate entry link the target key is the last path segment: path
        // "/browse/ABC-12" gives "ABC-12".
        if (qName.equalsIgnoreCase("link") && stack.get(stack.size() - 1).equalsIgnoreCase("entry")
                && "alternate".equalsIgnoreCase(tempRel) && tempURL != null) {

            tempEntry.setIssueURL(this.tempURL);
            try {
                URI linkUri = new URI(this.tempURL);
                String path = linkUri.getPath();
                String targetKey = path.substring(path.lastIndexOf('/') + 1);
                tempEntry.setTargetKey(targetKey);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        // Remove all HTML and XML tags from inner text
        tempVal = tempVal.replaceAll("\\<.*?>","");
        // Decode XML then HTML entities
        tempVal = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeXml(tempVal.trim().replaceAll(" +", " ")));

        // Elements that close before the first entry opens, such as feed-level title or id, are
        // skipped here.
        if (tempEntry == null) {
            return; // avoid NPE in the following lines
        }

        if (qName.equalsIgnoreCase("entry")) {
            activityEntryList.add(tempEntry);
        } else if (qName.equalsIgnoreCase("title") && stack.get(stack.size() - 1).equalsIgnoreCase("entry")) {
            tempEntry.setTitle(tempVal);
        } else if (qName.equalsIgnoreCase("id") && stack.get(stack.size() - 1).equalsIgnoreCase("entry")) {
            tempEntry.setEntryId(this.tempVal);
        } else if (qName.equalsIgnoreCase("content") && stack.get(stack.size() - 1).equalsIgnoreCase("entry")) {
            tempEntry.setContent(this.tempVal);
        }else if (qName.equalsIgnoreCase("name") && stack.get(stack.size() - 1).equalsIgnoreCase("author")) {
            tempEntry.setAuthor(tempVal);
        } else if (qName.equalsIgnoreCase("link") && stack.get(stack.size() - 1).equalsIgnoreCase("author")
                && tempHeight == 48) {
            if(this.tempURL != null){
                tempEntry.setAuthorAvatarURL(this.tempURL);
            }
        } else if (qName.equalsIgnoreCase("updated") && stack.get(stack.size() - 1).equalsIgnoreCase("entry")) {
            try {
                // The Z is a quoted literal, so the text is read as UTC by the zone set below; a
                // timestamp without milliseconds fails, and the error is printed with the time
                // left unset.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                TimeZone utcZone = TimeZone.getTimeZone("UTC");
                sf.setTimeZone(utcZone);
                Date timeStamp = sf.parse(tempVal);
                tempEntry.setTimeStamp(timeStamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (qName.equalsIgnoreCase("title") && stack.get(stack.size() - 1).equalsIgnoreCase("activity:target")) {
            tempEntry.setTargetKey(tempVal);
        }
    }

    public static void main(String[] args) {
        ActivityStreamSAXParser saxParserDataStore = new ActivityStreamSAXParser();
        saxParserDataStore.runExample();
    }
}
