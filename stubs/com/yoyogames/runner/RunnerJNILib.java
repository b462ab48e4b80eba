// Stand-in for the game engine's Android runner, which can't be had here: it keeps ds maps and async events
// where the native runner would hand them to the game, and prints each event on standard output.
package com.yoyogames.runner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib
{
	private static final List<Map<String, Object>> dsMaps = new ArrayList<>();

	/** Each async event in the order posted, as "event-number {key=value, ...}", the line it prints. */
	public static final List<String> events = new ArrayList<>();

	public static synchronized int jCreateDsMap(String[] keys, String[] stringValues, double[] doubleValues)
	{
		Map<String, Object> map = new LinkedHashMap<>();
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				if (stringValues != null && stringValues[i] != null) {
					map.put(keys[i], stringValues[i]);
				} else if (doubleValues != null) {
					map.put(keys[i], doubleValues[i]);
				}
			}
		}
		dsMaps.add(map);
		return dsMaps.size() - 1;
	}

	public static synchronized void DsMapAddString(int index, String key, String value)
	{
		dsMaps.get(index).put(key, value);
	}

	public static synchronized void DsMapAddDouble(int index, String key, double value)
	{
		dsMaps.get(index).put(key, value);
	}

	public static synchronized void CreateAsynEventWithDSMap(int index, int eventType)
	{
		String event = eventType + " " + dsMaps.get(index);
		events.add(event);
		System.out.println(event);
	}
}
