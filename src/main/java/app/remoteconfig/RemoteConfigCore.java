/*
 * Holds the collaborators for Remote Config lookups and offers two helpers. getString resolves a
 * key from parameterHandler's c source, then from its d source, and otherwise logs a warning and
 * returns an empty string. jsonArrayToMaps flattens a JSON array of objects into a list of string
 * maps.
 */
package app.remoteconfig;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q9.e_2;
import q9.l_2;

public final class RemoteConfigCore
{
	public final com.google.firebase.remoteconfig.internal.a_2 metadataClient;
	public final i9.g_2 installations;
	public final m7.c_2 analytics;
	public final Executor executor;
	public final e_2 fetchedConfigs;
	public final e_2 defaultConfigs;
	public final l_2 parameterHandler;

	public RemoteConfigCore(i9.g_2 installations,
					 m7.c_2 analytics,
					 ExecutorService executor,
					 e_2 fetchedConfigs,
					 e_2 defaultConfigs,
					 e_2 storedConfigs,
					 com.google.firebase.remoteconfig.internal.a_2 metadataClient,
					 l_2 parameterHandler)
	{
		this.installations = installations;
		this.analytics = analytics;
		this.executor = executor;
		this.fetchedConfigs = fetchedConfigs;
		this.defaultConfigs = defaultConfigs;
		this.metadataClient = metadataClient;
		this.parameterHandler = parameterHandler;
	}

	public final String getString(String paramKey)
	{
		l_2 parameterHandler = this.parameterHandler;

		String value = l_2.c(parameterHandler.c, paramKey);

		if (value != null)
		{
			// Only a hit in the first source makes this call on parameterHandler; a value found in
			// d is returned without it.
			parameterHandler.a(l_2.b(parameterHandler.c), paramKey);

			return value;
		}

		value = l_2.c(parameterHandler.d, paramKey);

		if (value != null)
			return value;

		Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", paramKey));

		// Callers cannot tell a missing key from a stored empty string, because both yield "".
		return "";
	}

	public static ArrayList<Map> jsonArrayToMaps(JSONArray array)
			throws JSONException
	{
		ArrayList<Map> holderMapList = new ArrayList<Map>();

		// An empty array yields an empty list, and the list keeps the array's order.
		for (int i = 0; i < array.length(); i++)
		{
			Map<String, String> holderMap = new HashMap<>();

			// An element that is not a JSON object makes getJSONObject throw JSONException, which
			// aborts the whole conversion.
			JSONObject row = array.getJSONObject(i);
			Iterator iterator = row.keys();

			while (iterator.hasNext())
			{
				String key = (String) iterator.next();
				// getString coerces numbers and booleans to text, so [{"a":1}] becomes a list
				// holding one map with "a" -> "1".
				String value = row.getString(key);
				holderMap.put(key, value);
			}

			holderMapList.add(holderMap);
		}

		return holderMapList;
	}
}
