/*
 * Passes every XmlSerializer call to a serializer from Xml.newSerializer(), kept in out, and adds
 * nothing to the output. State queries such as depth, name and namespace are answered by that
 * delegate. As with any XmlPull serializer, setOutput must come before startDocument. The chaining
 * methods return the wrapper itself, not the delegate's result, so chained calls stay on it.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * XML writer of the preference files (XmlUtils-style map XML), on top of the platform's
 * serializer.
 */
final class FastXmlSerializer implements XmlSerializer {
    /**
     * Made once per wrapper; all state of the document being written lives here.
     */
    private final XmlSerializer out = Xml.newSerializer();

    FastXmlSerializer() {
    }

    @Override
    public void setFeature(String name, boolean state) {
        out.setFeature(name, state);
    }

    @Override
    public boolean getFeature(String name) {
        return out.getFeature(name);
    }

    @Override
    public void setProperty(String name, Object value) {
        out.setProperty(name, value);
    }

    @Override
    public Object getProperty(String name) {
        return out.getProperty(name);
    }

    @Override
    public void setOutput(OutputStream os, String encoding) throws IOException {
        // Here the delegate turns characters into bytes with the given encoding; with the Writer
        // variant, encoding is left to the writer.
        out.setOutput(os, encoding);
    }

    @Override
    public void setOutput(Writer writer) throws IOException {
        out.setOutput(writer);
    }

    @Override
    public void startDocument(String encoding, Boolean standalone) throws IOException {
        // Writes the XML declaration; by XmlPull rules a null standalone leaves that attribute
        // out.
        out.startDocument(encoding, standalone);
    }

    @Override
    public void endDocument() throws IOException {
        // By XmlPull rules this closes any tags still open and flushes the output.
        out.endDocument();
    }

    @Override
    public void setPrefix(String prefix, String namespace) throws IOException {
        // The binding applies to the next startTag.
        out.setPrefix(prefix, namespace);
    }

    @Override
    public String getPrefix(String namespace, boolean generatePrefix) {
        return out.getPrefix(namespace, generatePrefix);
    }

    @Override
    public int getDepth() {
        return out.getDepth();
    }

    @Override
    public String getNamespace() {
        return out.getNamespace();
    }

    @Override
    public String getName() {
        return out.getName();
    }

    @Override
    public XmlSerializer startTag(String namespace, String name) throws IOException {
        out.startTag(namespace, name);
        // Returning this instead of the delegate's result keeps chained calls on the wrapper.
        return this;
    }

    @Override
    public XmlSerializer attribute(String namespace, String name, String value) throws IOException {
        out.attribute(namespace, name, value);
        return this;
    }

    @Override
    public XmlSerializer endTag(String namespace, String name) throws IOException {
        out.endTag(namespace, name);
        return this;
    }

    @Override
    public XmlSerializer text(String text) throws IOException {
        // The delegate escapes characters such as < and & in the text.
        out.text(text);
        return this;
    }

    @Override
    public XmlSerializer text(char[] buf, int start, int len) throws IOException {
        out.text(buf, start, len);
        return this;
    }

    @Override
    public void cdsect(String text) throws IOException {
        // CDATA content is written unescaped.
        out.cdsect(text);
    }

    @Override
    public void entityRef(String text) throws IOException {
        out.entityRef(text);
    }

    @Override
    public void processingInstruction(String text) throws IOException {
        out.processingInstruction(text);
    }

    @Override
    public void comment(String text) throws IOException {
        out.comment(text);
    }

    @Override
    public void docdecl(String text) throws IOException {
        out.docdecl(text);
    }

    @Override
    public void ignorableWhitespace(String text) throws IOException {
        out.ignorableWhitespace(text);
    }

    @Override
    public void flush() throws IOException {
        // Pushes buffered output to the stream or writer without closing it.
        out.flush();
    }
}
