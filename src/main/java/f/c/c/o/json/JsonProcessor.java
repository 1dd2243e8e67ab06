/*
 * Single-method contract that turns one JSON object into another.
 */
package f.c.c.o.json;

import org.json.JSONObject;

public interface JsonProcessor {

	public JSONObject process(JSONObject json);
}
