package shop;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** The stand-in shop server's pictures: a plain tile for every image path and the captcha. */
final class Images {

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /** Digits 0-9 drawn on a 3 x 5 grid, row by row ('#' = ink), so no font is needed. */
    private static final String[] DIGITS = {
            "####.##.##.####", ".#.##..#..#.###", "###..#####..###", "###..####..####", "#.##.####..#..#",
            "####..###..####", "####..####.####", "###..#..#..#..#", "####.#####.####", "####.####..####"};

    private Images() {
    }

    /** A 120 x 120 tile whose colour follows from the path, so different pictures look different. */
    static byte[] tile(String path) {
        int hash = path.hashCode();
        int rgb = 0x404040 | (hash & 0xBFBFBF);
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                boolean border = x < 4 || y < 4 || x >= 116 || y >= 116;
                image.setRGB(x, y, border ? 0xFFFFFF : rgb);
            }
        }
        return png(image);
    }

    /** The captcha picture: the code's digits in dark ink on a light ground with a few specks. */
    static byte[] captcha(String code, Random random) {
        int scale = 5;
        int width = 10 + code.length() * 4 * scale;
        int height = 10 + 5 * scale;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xB0B0B0 : 0xF0F0E0);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = 5 + i * 4 * scale;
            int top = 5 + random.nextInt(3) - 1;
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) != '#') {
                    continue;
                }
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        image.setRGB(left + (cell % 3) * scale + dx, top + (cell / 3) * scale + dy, 0x203060);
                    }
                }
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
