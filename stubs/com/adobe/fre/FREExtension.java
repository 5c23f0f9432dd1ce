// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension); not the runtime itself.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
