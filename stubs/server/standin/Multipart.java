// Part of the stand-in server (stubs/server/standin): reads a multipart/form-data body into
// fields; text parts become strings, file parts become FileParts (a name used twice gives a list).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    static final class FilePart {
        final String filename;
        final byte[] data;

        FilePart(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    @SuppressWarnings("unchecked")
    static Map<String, Object> parse(byte[] body, String contentType) {
        // The boundary is all text after "boundary=" with quotes removed, so a parameter after it
        // stays part of the boundary; a full multipart/form-data parser ends the value at ";".
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object> fields = new HashMap<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // CRLF after the boundary
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next - 2); // CRLF before the boundary
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String headers = new String(part, 0, split, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(part, split + 4, part.length);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find()) {
                Object value = filename.find() ? new FilePart(filename.group(1), data)
                        : new String(data, StandardCharsets.UTF_8);
                Object old = fields.get(name.group(1));
                if (old == null) {
                    fields.put(name.group(1), value);
                } else {
                    List<Object> list = old instanceof List ? (List<Object>) old : new ArrayList<>(List.of(old));
                    list.add(value);
                    fields.put(name.group(1), list);
                }
            }
            pos = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Multipart() {
    }
}
