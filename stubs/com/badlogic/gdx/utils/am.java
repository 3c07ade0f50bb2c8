// Stand-in for libGDX's XmlReader (obfuscated name utils.am) and XmlReader.Element (am.a).
// A small DOM parser: elements, attributes, text (entities decoded), comments, CDATA,
// the XML declaration, processing instructions and DOCTYPE (skipped).
package com.badlogic.gdx.utils;

public class am {

    /** Element: a = name, b = attributes (null when none), c = children (null when none),
     *  d = text (null when none), e = parent. */
    public static class a {
        public final String a;
        public t<String, String> b;
        public a_2<a> c;
        public String d;
        public a e;

        public a(String name, a parent) {
            this.a = name;
            this.e = parent;
        }

        public String getName() {
            return a;
        }

        public String getText() {
            return d;
        }

        public a getParent() {
            return e;
        }

        public String getAttribute(String name, String defaultValue) {
            if (b == null || !b.containsKey(name)) {
                return defaultValue;
            }
            return b.get(name);
        }

        public String getAttribute(String name) {
            if (b == null || !b.containsKey(name)) {
                throw new GdxRuntimeException("Element " + a + " doesn't have attribute: " + name);
            }
            return b.get(name);
        }

        public void setAttribute(String name, String value) {
            if (b == null) {
                b = new v<>(8);
            }
            b.put(name, value);
        }

        public int getChildCount() {
            return c == null ? 0 : c.b;
        }

        public a getChild(int index) {
            if (c == null) {
                throw new GdxRuntimeException("Element has no children: " + a);
            }
            return c.get(index);
        }

        public void addChild(a child) {
            if (c == null) {
                c = new a_2<>(8);
            }
            c.add(child);
        }

        /** The first direct child with the name, or null. */
        public a getChildByName(String name) {
            if (c != null) {
                for (a child : c) {
                    if (child.a.equals(name)) {
                        return child;
                    }
                }
            }
            return null;
        }

        /** The direct children with the name (an empty array when none). */
        public a_2<a> getChildrenByName(String name) {
            a_2<a> out = new a_2<>();
            if (c != null) {
                for (a child : c) {
                    if (child.a.equals(name)) {
                        out.add(child);
                    }
                }
            }
            return out;
        }

        /** getChildrenByName */
        public a_2<a> a(String name) {
            return getChildrenByName(name);
        }

        @Override
        public String toString() {
            // libGDX's Element.toString serializes the whole subtree as XML, attributes and
            // children included; this stub gives only the name in angle brackets followed by the
            // element's own text.
            return "<" + a + ">" + (d == null ? "" : d);
        }
    }

    private String src;
    private int pos;

    public am() {
    }

    /** parse: the document's root element. */
    public a parse(String xml) {
        src = xml;
        pos = 0;
        a root = null;
        a current = null;
        StringBuilder text = new StringBuilder();
        int len = src.length();
        if (len > 0 && src.charAt(0) == '\uFEFF') {
            pos = 1;
        }
        while (pos < len) {
            char ch = src.charAt(pos);
            if (ch != '<') {
                int end = src.indexOf('<', pos);
                if (end < 0) {
                    end = len;
                }
                text.append(decodeEntities(src.substring(pos, end)));
                pos = end;
                continue;
            }
            if (src.startsWith("<!--", pos)) {
                pos = skipPast("-->", pos + 4);
            } else if (src.startsWith("<![CDATA[", pos)) {
                int end = src.indexOf("]]>", pos + 9);
                if (end < 0) {
                    throw error("Unterminated CDATA section");
                }
                text.append(src, pos + 9, end);
                pos = end + 3;
            } else if (src.startsWith("<?", pos)) {
                pos = skipPast("?>", pos + 2);
            } else if (src.startsWith("<!", pos)) {
                pos = skipDeclaration(pos + 2);
            } else if (src.startsWith("</", pos)) {
                int end = src.indexOf('>', pos);
                if (end < 0) {
                    throw error("Unterminated end tag");
                }
                String name = src.substring(pos + 2, end).trim();
                if (current == null || !current.a.equals(name)) {
                    throw error("Mismatched end tag: " + name);
                }
                flushText(current, text);
                current = current.e;
                pos = end + 1;
            } else {
                if (current != null) {
                    flushText(current, text);
                } else {
                    text.setLength(0);
                }
                pos++;
                String name = readName();
                if (name.isEmpty()) {
                    throw error("Missing element name");
                }
                a element = new a(name, current);
                boolean selfClosing = readAttributes(element);
                if (current == null) {
                    if (root != null) {
                        throw error("More than one root element");
                    }
                    root = element;
                } else {
                    current.addChild(element);
                }
                if (!selfClosing) {
                    current = element;
                }
            }
        }
        if (current != null) {
            throw error("Unclosed element: " + current.a);
        }
        if (root == null) {
            throw error("No root element");
        }
        return root;
    }

    /** parse */
    public a a(String xml) {
        return parse(xml);
    }

    public a parse(com.badlogic.gdx.c.a file) {
        return parse(file.readString());
    }

    private static void flushText(a element, StringBuilder text) {
        if (text.length() > 0) {
            String s = text.toString();
            if (!s.trim().isEmpty()) {
                element.d = element.d == null ? s : element.d + s;
            }
            text.setLength(0);
        }
    }

    private int skipPast(String terminator, int from) {
        int end = src.indexOf(terminator, from);
        if (end < 0) {
            throw error("Unterminated " + terminator);
        }
        return end + terminator.length();
    }

    private int skipDeclaration(int from) {
        int depth = 0;
        for (int k = from; k < src.length(); k++) {
            char ch = src.charAt(k);
            if (ch == '[') {
                depth++;
            } else if (ch == ']') {
                depth--;
            } else if (ch == '>' && depth <= 0) {
                return k + 1;
            }
        }
        throw error("Unterminated declaration");
    }

    private String readName() {
        int start = pos;
        while (pos < src.length()) {
            char ch = src.charAt(pos);
            if (Character.isWhitespace(ch) || ch == '>' || ch == '/' || ch == '=') {
                break;
            }
            pos++;
        }
        return src.substring(start, pos);
    }

    private void skipSpace() {
        while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) {
            pos++;
        }
    }

    /** Reads the attributes up to the end of the start tag; true for a self-closing tag. */
    private boolean readAttributes(a element) {
        while (true) {
            skipSpace();
            if (pos >= src.length()) {
                throw error("Unterminated start tag: " + element.a);
            }
            char ch = src.charAt(pos);
            if (ch == '>') {
                pos++;
                return false;
            }
            if (ch == '/') {
                if (pos + 1 < src.length() && src.charAt(pos + 1) == '>') {
                    pos += 2;
                    return true;
                }
                throw error("Bad start tag: " + element.a);
            }
            String name = readName();
            if (name.isEmpty()) {
                throw error("Bad attribute in " + element.a);
            }
            skipSpace();
            if (pos >= src.length() || src.charAt(pos) != '=') {
                throw error("Attribute without value: " + name);
            }
            pos++;
            skipSpace();
            if (pos >= src.length()) {
                throw error("Unterminated start tag: " + element.a);
            }
            char quote = src.charAt(pos);
            String value;
            if (quote == '"' || quote == '\'') {
                int end = src.indexOf(quote, pos + 1);
                if (end < 0) {
                    throw error("Unterminated attribute value: " + name);
                }
                value = src.substring(pos + 1, end);
                pos = end + 1;
            } else {
                int start = pos;
                while (pos < src.length() && !Character.isWhitespace(src.charAt(pos))
                        && src.charAt(pos) != '>' && src.charAt(pos) != '/') {
                    pos++;
                }
                value = src.substring(start, pos);
            }
            element.setAttribute(name, decodeEntities(value));
        }
    }

    private static String decodeEntities(String s) {
        if (s.indexOf('&') < 0) {
            return s;
        }
        StringBuilder out = new StringBuilder(s.length());
        int k = 0;
        while (k < s.length()) {
            char ch = s.charAt(k);
            int semi = ch == '&' ? s.indexOf(';', k) : -1;
            if (semi < 0) {
                out.append(ch);
                k++;
                continue;
            }
            String entity = s.substring(k + 1, semi);
            String replacement = null;
            switch (entity) {
                case "lt": replacement = "<"; break;
                case "gt": replacement = ">"; break;
                case "amp": replacement = "&"; break;
                case "quot": replacement = "\""; break;
                case "apos": replacement = "'"; break;
                default:
                    try {
                        if (entity.startsWith("#x") || entity.startsWith("#X")) {
                            replacement = new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
                        } else if (entity.startsWith("#")) {
                            replacement = new String(Character.toChars(Integer.parseInt(entity.substring(1))));
                        }
                    } catch (IllegalArgumentException e) {
                        replacement = null;
                    }
            }
            if (replacement == null) {
                out.append(ch);
                k++;
            } else {
                out.append(replacement);
                k = semi + 1;
            }
        }
        return out.toString();
    }

    /**
     * libGDX's XmlReader reports parse errors as SerializationException, which is not a
     * GdxRuntimeException, with a "near:" excerpt of the input; this stub throws
     * GdxRuntimeException, so a catch of SerializationException will not see these errors.
     */
    private GdxRuntimeException error(String message) {
        int line = 1;
        for (int k = 0; k < Math.min(pos, src.length()); k++) {
            if (src.charAt(k) == '\n') {
                line++;
            }
        }
        return new GdxRuntimeException("Error parsing XML on line " + line + ": " + message);
    }
}
