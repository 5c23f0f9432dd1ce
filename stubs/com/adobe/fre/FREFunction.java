// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension); not the runtime itself.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
