// Stand-in for the font request callback that gets the loaded typeface or the failure; a ResultSink.
package appcompat;

import delivery.ResultSink;

public class TypefaceCallback extends ResultSink {
}
