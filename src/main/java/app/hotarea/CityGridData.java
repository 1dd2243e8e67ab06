package app.hotarea;

import java.util.Set;

public class CityGridData {

    private String name;
    private int scale;
    private int originX;
    private int originY;
    private Set<Integer> codes;

    public CityGridData(String name, int scale, int originX, int originY, Set<Integer> codes) {
        this.name = name;
        this.scale = scale;
        this.originX = originX;
        this.originY = originY;
        this.codes = codes;
    }

    // out-of-range cells map to -1, which never matches
    private int cellIndex(int gridX, int gridY) {
        int idx = GridMath.toLocalIndex(gridX, gridY, originX, originY);
        // Index 0 is the real cell at the origin itself, so it is kept as a valid index.
        return idx;
    }

    public String getName() {
        return name;
    }

    public boolean contains(double lng, double lat) {
        // Longitude and latitude are turned into cells at the same scale that the codes were built
        // with.
        int x = GridMath.lngToCell(lng, scale);
        int y = GridMath.latToCell(lat, scale);
        int idx = cellIndex(x, y);
        if (idx == -1) {
            return false;
        }
        return codes.contains(idx);
    }
}
