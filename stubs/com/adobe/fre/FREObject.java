// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension); not the runtime itself.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	/** Throws ClassCastException when the object holds no int, as AIR throws on a type mismatch. */
	public int getAsInt() {
		return (Integer) value;
	}

	public String getAsString() {
		return (String) value;
	}
}
