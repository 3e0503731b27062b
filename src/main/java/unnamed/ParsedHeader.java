/*
 * Splits a header string into its leading value and an insertion-ordered map of parameters. Each
 * ';' part after the first is split on '=', trimmed, and has one pair of matching double or single
 * quotes removed.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A header value followed by its ";"-separated key=value parameters.
 */
public class ParsedHeader {
    public static String EMPTY_VALUE = "";

    public String value;
    public Map<String, String> params = new LinkedHashMap<>();

    public static ParsedHeader parse(String header) {
        ParsedHeader result = new ParsedHeader();
        // Trailing empty parts are dropped by split, so "text/html;" yields no parameters.
        String[] parts = header.split(";");
        result.value = parts[0].trim();

        for (int i = 1; i < parts.length; i++) {
            // Example: " charset=\"utf-8\"" gives key charset and value utf-8. A part without '='
            // maps to EMPTY_VALUE, and for "a=b=c" only b is kept. A repeated key overwrites the
            // earlier value but keeps its first position.
            String[] keyValue = parts[i].split("=");
            String value = EMPTY_VALUE;

            if (keyValue.length > 1) {
                value = keyValue[1].trim();
                // strip surrounding quotes
                if ((value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) || (value.startsWith("'") && value.endsWith("'")) && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
            }
            result.params.put(keyValue[0].trim(),
                    value);
        }

        return result;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
