/* Stand-in for API-X's RangeValue: inclusive bounds, null for an open end. */
package eu.xenit.apix.search.nodes;

public class RangeValue {

    private String start;
    private String end;

    public RangeValue(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
