// Stand-in for MarkdownView (br.tiagohm, not served): a WebView that turns basic Markdown (headings, lists, bold/italic, links, images; inline HTML kept) into HTML and shows it.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownView extends WebView {
    private static final String STYLE = "<style>body{margin:8px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>";

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMarkdown(String text) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" + STYLE
                + "</head><body>" + toHtml(text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Only ATX headings, flat "-", "*" or "+" lists, paragraphs and a few inline forms are turned
     * into HTML here; fenced code, numbered lists, tables and quotes come out as plain paragraph
     * text, where the MarkdownView library renders them through its full Markdown parser.
     */
    static String toHtml(String markdown) {
        if (markdown == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        boolean inList = false;
        boolean inParagraph = false;
        for (String raw : markdown.replace("\r\n", "\n").split("\n", -1)) {
            String line = raw.trim();
            Matcher heading = Pattern.compile("^(#{1,6})\\s+(.*)$").matcher(line);
            boolean listItem = line.startsWith("- ") || line.startsWith("* ") || line.startsWith("+ ");
            if (!listItem && inList) {
                out.append("</ul>");
                inList = false;
            }
            if (line.isEmpty()) {
                if (inParagraph) {
                    out.append("</p>");
                    inParagraph = false;
                }
            } else if (heading.matches()) {
                if (inParagraph) {
                    out.append("</p>");
                    inParagraph = false;
                }
                int level = heading.group(1).length();
                out.append("<h").append(level).append('>').append(inline(heading.group(2))).append("</h").append(level).append('>');
            } else if (listItem) {
                if (inParagraph) {
                    out.append("</p>");
                    inParagraph = false;
                }
                if (!inList) {
                    out.append("<ul>");
                    inList = true;
                }
                out.append("<li>").append(inline(line.substring(2))).append("</li>");
            } else {
                if (!inParagraph) {
                    out.append("<p>");
                    inParagraph = true;
                } else {
                    out.append("<br>");
                }
                out.append(inline(line));
            }
        }
        if (inList) {
            out.append("</ul>");
        }
        if (inParagraph) {
            out.append("</p>");
        }
        return out.toString();
    }

    private static String inline(String text) {
        return text
                .replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]+)[^)]*\\)", "<img alt=\"$1\" src=\"$2\">")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)[^)]*\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*([^*]+)\\*\\*", "<b>$1</b>")
                .replaceAll("__([^_]+)__", "<b>$1</b>")
                .replaceAll("\\*([^*]+)\\*", "<i>$1</i>")
                .replaceAll("`([^`]+)`", "<code>$1</code>");
    }
}
