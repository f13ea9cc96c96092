/*
 * Draws upper-case bitmap text from three glyph sheet images loaded once in a static block, in one
 * colour shared by all callers. drawText makes two passes over the characters: the first sums
 * their advances (getLargeCharAdvance for size 3, getCharAdvance for every other size) to place
 * the string by justification. The second, for each character, clips to a fixed-size cell, fills
 * rectangles in the text colour and draws the sheet offset so that the cell chosen by getCharIndex
 * lands inside the clip. All state is static, so a colour set by one caller carries over to the
 * next.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TextRenderer
{
    /**
     * Each sheet has two rows of cells, indexes 0 to 24 in the first and 25 onwards in the second;
     * cells are 7 pixels wide for small and medium and 9 for large.
     */
    public static Image smallCharsImage, mediumCharsImage, largeCharsImage;

    /**
     * Runs once when the class is first used; a failure is swallowed, and the image that failed
     * and any after it stay null.
     */
    static
    {
        try
        {
            smallCharsImage = Image.createImage("/Chars/SmallChars.png");
            mediumCharsImage = Image.createImage("/Chars/MediumChars.png");
            largeCharsImage = Image.createImage("/Chars/LargeChars.png");
        }
        catch (Exception ex)
        { }
    }

    /**
     * Colour for every drawText call; each defaults to 0 until setColor is called.
     */
    public static int textRed, textGreen, textBlue;

    /**
     * The values go straight to Graphics.setColor(int, int, int), which expects each in 0 to 255.
     */
    public static void setColor(int r, int g, int b)
    {
        textRed = r;
        textGreen = g;
        textBlue = b;
    }

    //justify: 0 = left, 1 = centre, 2 = right
    public static void drawText(Graphics g, String text, int x, int y, int size, int justify)
    {
        // Right justification starts one pixel left of x, so the string's total advance ends at x
        // - 1.
        if (justify == 2)
        {
            x--;
        }

        // a holds the sheet index of the current character and l its advance in pixels.
        int a, l;
        l = 0;

        // The caller's clip is saved here and restored at the end.
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();

        int xLeft = x;
        
        char[] letters;
        // Upper-casing lets lower-case input use the same glyphs; characters getCharIndex does not
        // know are drawn as cell 44, the blank used for space.
        letters = text.toUpperCase().toCharArray();

        // First pass: x moves right by each character's advance, so afterwards x - xLeft is the
        // width of the whole string.
        for (int i = 0; i < letters.length; i++)
        {
            switch (size)
            {
                case 3:
                    x += getLargeCharAdvance(letters[i]);
                break;

                default:
                    x += getCharAdvance(letters[i], size);
                break;
            }
        }

        if(justify == 0)
        {
            //left justified: start position stays as given
        }
        else if(justify == 1)
        {
            // Example: "HI" at size 1 is 4 + 2 = 6 wide, so centred on x = 64 it starts at 64 - 3
            // = 61; integer division drops the half pixel of an odd width.
            xLeft = xLeft - ((x - xLeft) / 2);
        }
        else
        {
            // Any justify other than 0 or 1 lands here, but only 2 gets the one-pixel shift; for
            // "HI" at x = 64 with justify 2, x becomes 63 and the start 63 - 6 = 57.
            xLeft = xLeft - (x - xLeft);
        }

        // Set once, since every character of the string shares the colour.
        g.setColor(textRed,textGreen,textBlue);

        for (int i = 0; i < letters.length; i++)
        {
            a = getCharIndex(letters[i]);

            switch (size)
            {
			   case 3:
                   l = getLargeCharAdvance(letters[i]);
			   break;

               default:
                   l = getCharAdvance(letters[i], size);
               break;
            }

            // The clip confines both the fills and the sheet drawing to one cell (7x7 for size 1,
            // 7x9 for size 2, 9x10 otherwise), so neighbouring glyphs on the sheet do not show.
            switch(size)
            {
                case 1:
                    g.setClip(xLeft, y, 7, 7);
                break;

                case 2:
                    g.setClip(xLeft, y, 7, 9);
                break;

                default:
                    g.setClip(xLeft, y, 9, 10);
                break;
            }

            // The fills are drawn before the sheet image. Most characters get one block of width l
            // - 1 starting one pixel in; the indexes listed get shapes made of several rectangles,
            // and index 44, the blank, gets no fill.
            if(size!=3)
            {
                if(a == 2)
                {
                    // Index 2 ('C') is built from top and bottom bars plus a left stroke, with
                    // heights chosen by size 1 or 2.
                    g.fillRect(xLeft+1, y+1, size == 1 ? 3 : 4, 2);
                    g.fillRect(xLeft+1, size == 1 ? y+4 : y+6, size == 1 ? 3 : 4, 2);
                    g.fillRect(xLeft+1, y+1, 1, size == 1 ? 5 :7);
                    
                }
                else if(a == 5)
                {
                    g.fillRect(xLeft+1, y+1, 2, size == 1 ? 5 : 7);
                    
                    if(size == 2)
                    {
                        g.fillRect(xLeft+3, y+1, 2, 1);
                        g.fillRect(xLeft+3, y+4, 1, 1);
                    }
                    else
                        g.fillRect(xLeft+3, y+1, 1, 1);
                    
                }
                else if(a == 9 && size == 2)
                {
                    g.fillRect(size == 1 ? xLeft+1 : xLeft+2, y+1, 2,7);
                    g.fillRect(xLeft+1,y+1,1,1);
                    g.fillRect(xLeft+1,y+7, 1, 1);
                }
                else if(a == 11)
                {
                    g.fillRect(xLeft+1, y+1, 1, size == 1 ? 5 : 7);
                    g.fillRect(xLeft+1, size == 1 ? y+5 : y+7, 4, 1);
                }
                else if(a == 12 && size == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 6);
                    g.fillRect(xLeft+1, y+7, 1, 1);
                    g.fillRect(xLeft+5, y+7, 1, 1);
                }
                else if(a == 15 && size == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 4);
                    g.fillRect(xLeft+1, y+5, 1, 3);
                }
                else if(a == 19 && size == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 1);
                    g.fillRect(xLeft+3, y+2, 1, 6);
                }
                else if(a == 22 && size == 2)
                {
                    g.fillRect(xLeft+1, y+2, l-1, 6);
                    g.fillRect(xLeft+1, y+1, 1, 1);
                    g.fillRect(xLeft+5, y+1, 1, 1);
                }
                else if(a == 24 && size == 2)
                {
                    g.fillRect(xLeft+2, y+1, l-2, 7);
                    g.fillRect(xLeft+1, y+1, 1,3);
                }
                else if(a == 25 && size == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 4);
                    g.fillRect(xLeft+1, y+6, l-1, 2);
                    g.fillRect(xLeft+1,y+5, 1, 1);
                }
                else if(a == 29 && size == 2)
                {
                    g.fillRect(xLeft+1, y+2, l-1, 4);
                    g.fillRect(xLeft+4, y+1, 1,1);
                    g.fillRect(xLeft+4, y+6, 1, 2);
                }
                else if(a == 32)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 1);
                    g.fillRect(size == 1 ? xLeft+3 : xLeft+4, y+2, 1,size == 1 ? 4:6);
                }
                else if(a == 36)
                {
                    g.fillRect(xLeft+1, y+2, l-1, size == 1 ? 3:5);
                }
                else if(a==37)
                {
                    g.fillRect(xLeft+1, size == 1 ? y+3 : y+4, l-1, 1);
                }
                else if(a == 40)
                {
                    g.fillRect(xLeft+1, size == 1 ? y+5 : y+7, 1, 1);
                }
                else if(a == 41)
                {
                    // Index 41 ('/') steps diagonally in three 2x2 blocks; at size 1 the last
                    // block starts at y, with no one-pixel inset.
                    if(size==2)
                    {
                        g.fillRect(xLeft+1, y+5, 2, 2);
                        g.fillRect(xLeft+3, y+3, 2, 2);
                        g.fillRect(xLeft+5, y+1, 2, 2);
                    }
                    else
                    {
                        g.fillRect(xLeft+1, y+4, 2, 2);
                        g.fillRect(xLeft+3, y+2, 2, 2);
                        g.fillRect(xLeft+5, y, 2, 2);
                    }

                }
                else if(a== 43)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 2);
                }
                else if(a==46)
                {
                    g.fillRect(xLeft+1, size == 1 ? y+4:y+5, 2,size == 1 ?2:3);
                }
                else if(a==47 && size == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-2, 7);
                    g.fillRect(xLeft+4, y+2, 1,2);
                }
                else if(a==44)
                {

                }
                else if(a==48 || a==49)
                {
                    g.fillRect(xLeft+1, size == 1 ? y+1:y+2, l-1, 5);
                }
                else
                {
                    // Default block, 5 rows tall at size 1 and 7 at size 2; indexes whose special
                    // shapes are limited to size 2, such as 9, 12 and 15, also land here at size
                    // 1.
                    g.fillRect(xLeft+1, y+1, l-1, size == 1 ? 5 :7);
                }
            }
            else //LARGE IS HERE
            {
                // Size 3 shapes fill within the 10-pixel-tall cell, mostly starting at y + 1.
                if(a == 2)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 2);
                    g.fillRect(xLeft+1, y+7, l-1, 2);
                    g.fillRect(xLeft+1, y+3, 2,4);
                }
                else if(a == 5)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 5);
                    g.fillRect(xLeft+1, y+6, 2, 3);
                    
                }
                else if(a == 9)
                {
                    g.fillRect(xLeft+2, y+1, l-2, 8);
                    g.fillRect(xLeft+1,y+1,1,2);
                    g.fillRect(xLeft+1,y+7, 1, 3);
                }
                else if(a == 11)
                {
                    g.fillRect(xLeft+1, y+1, 2, 8);
                    g.fillRect(xLeft+1, y+7, l-1, 2);
                }
                else if(a == 12)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 7);
                    g.fillRect(xLeft+1, y+8, 2, 1);
                    g.fillRect(xLeft+6, y+8, 2, 1);
                }
                else if(a == 15)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 5);
                    g.fillRect(xLeft+1, y+6, 2, 3);
                }
                else if(a == 19)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 2);
                    g.fillRect(xLeft+3, y+3, 2, 6);
                }
                else if(a == 22)
                {
                    g.fillRect(xLeft+1, y+2, l-1, 7);
                    g.fillRect(xLeft+1, y+1, 2, 1);
                    g.fillRect(xLeft+6, y+1, 2, 1);
                    
                }
                else if(a == 24)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 5);
                    g.fillRect(xLeft+3, y+6,2, 3);
                }
                else if(a == 29)
                {
                    g.fillRect(xLeft+1, y+3, l-1, 6);
                    g.fillRect(xLeft+4, y+1, 3, 2);
                }
                else if(a == 32)
                {
                    g.fillRect(xLeft+5, y+3, 2, 6);
                    g.fillRect(xLeft+1, y+1, l-1, 2);
                }
                else if(a == 37)
                {
                    g.fillRect(xLeft+1, y+4, l-1, 2);
                }
                else if(a == 40)
                {
                    g.fillRect(xLeft+1, y+7, 2, 2);
                }
                else if(a == 41)
                {
                    g.fillRect(xLeft+1, y+6, 2, 2);
                    g.fillRect(xLeft+3, y+5, 2, 2);
                    g.fillRect(xLeft+5, y+3, 2, 2);
                    g.fillRect(xLeft+7, y+2, 2, 2);
                }
                else if(a== 43)
                {
                    g.fillRect(xLeft+1, y+1, l-1, 3);
                }
                else if(a==46)
                {
                    g.fillRect(xLeft+1, y+5, 3,4);
                }
                else if(a==47)
                {
                    g.fillRect(xLeft+2, y+1, l-3, 8);
                    g.fillRect(xLeft+1, y+2, 1,2);
                    g.fillRect(xLeft+6, y+2, 1, 3);
                }
                else if(a==44)
                {

                }
                else
                {
                    // Default large block covers 8 rows from y + 1.
                    g.fillRect(xLeft+1, y+1, l-1, 8);
                }
            }

            // Sheet offset example: at size 1, 'B' (index 1) is drawn at xLeft - 7 so its cell
            // falls in the clip; '1' (index 26) is in the second row, so it is drawn at xLeft - 7
            // and y - 7.
            switch(size)
            {
                case 1:
                    if(a<25)
                    {
                        g.drawImage(smallCharsImage, xLeft - (a * 7), y, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        g.drawImage(smallCharsImage, xLeft - ((a-25) * 7), y - 7, Graphics.TOP | Graphics.LEFT);
                    }
                break;

                case 2:
                    if(a<25)
                    {
                        g.drawImage(mediumCharsImage, xLeft - (a * 7), y, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        g.drawImage(mediumCharsImage, xLeft - ((a-25) * 7), y - 9, Graphics.TOP | Graphics.LEFT);
                    }
                break;
                // Any size other than 1 or 2 uses the large sheet, with 9-pixel cells and a
                // 10-pixel row.
                default:
                    if(a<25)
                    {
                        g.drawImage(largeCharsImage, xLeft - (a * 9), y, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        g.drawImage(largeCharsImage, xLeft - ((a-25) * 9), y - 10, Graphics.TOP | Graphics.LEFT);
                    }
                break;
            }

            // Advances are often narrower than the clip cell, so the cells of consecutive
            // characters overlap.
            xLeft += l;//advance to next char
        }

        // Without this, the caller's later drawing would stay confined to the last character's
        // cell.
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Advance in pixels for sizes other than 3, the slot each character takes including its gap;
     * any size other than 1 gets the wider value, and unlisted characters get 4 at size 1 and 5
     * otherwise.
     */
    public static int getCharAdvance(char c, int size)
    {
        if (c == 'M' || c == 'W' || c == '/')
        {
            return 6;
        }
        else if(c == ':' || c == '.' || c == '!' || c == '"' || c == '\'')
        {
            return 2;
        }
        else if (c == 'I')
        {
            return (size == 1 ? 2 : 4);
        }
        else if (c == ',')
        {
            return (size == 1 ? 2 : 3);
        }
        else if(c == '(' || c == ')')
        {
            return 3;
        }
        else if(c == 'J')
        {
            return (size == 1 ? 3 : 4);
        }
        else if(c == 'T')
        {
            return (size == 1 ? 4 : 6);
        }
        else if(c == '1')
        {
            return 4;
        }
        else if(c == '*' || c == '#')
        {
            return 6;
        }
        else if(c == '&')
        {
            return (size == 1 ? 5 : 6);
        }
        else if(c == ' ')
        {
            return (size == 1 ? 3 : 4);
        }
        else
        {
            return (size == 1 ? 4 : 5);
        }
    }

    /**
     * Size 3 advances: 8 for the wide glyphs, 3 for narrow punctuation, 5 for I, J and 1, 4 for
     * brackets, comma and space, and 7 for everything else.
     */
    public static int getLargeCharAdvance(char c)
    {
        if (c == 'M' || c == 'W' || c == '/' || c == '*' || c == '#')
        {
            return 8;
        }
        else if (c == ':' || c == '.' || c == '!' || c == '"' || c == '\'')
        {
           return 3;
        }
        else if(c == 'I' || c == 'J' || c == '1')
        {
            return 5;
        }
        else if(c == '(' || c == ')' || c == ',' || c == ' ')
        {
            return 4;
        }
        else if(c== ',')
        {
            return 7;
        }
        else
        {
            return 7;
        }
    }

    /**
     * Maps a character to its glyph-sheet cell: A to Z give 0 to 25, digits 1 to 9 then 0 give 26
     * to 35, and punctuation follows; double and single quote share 43.
     */
    public static int getCharIndex(char c)
    {
		if (c == 'A')
		{
			return 0;
		}
		else if (c == 'B')
		{
			return 1;
		}
		else if (c == 'C')
		{
			return 2;
		}
		else if (c == 'D')
		{
			return 3;
		}
		else if (c == 'E')
		{
			return 4;
		}
		else if (c == 'F')
		{
			return 5;
		}
		else if (c == 'G')
		{
			return 6;
		}
		else if (c == 'H')
		{
			return 7;
		}
		else if (c == 'I')
		{
			return 8;
		}
		else if (c == 'J')
		{
			return 9;
		}
		else if (c == 'K')
		{
			return 10;
		}
		else if (c == 'L')
		{
			return 11;
		}
		else if (c == 'M')
		{
			return 12;
		}
		else if (c == 'N')
		{
			return 13;
		}
		else if (c == 'O')
		{
			return 14;
		}
		else if (c == 'P')
		{
			return 15;
		}
		else if (c == 'Q')
		{
			return 16;
		}
		else if (c == 'R')
		{
			return 17;
		}
		else if (c == 'S')
		{
			return 18;
		}
		else if (c == 'T')
		{
			return 19;
		}
		else if (c == 'U')
		{
			return 20;
		}
		else if (c == 'V')
		{
			return 21;
		}
		else if (c == 'W')
		{
			return 22;
		}
		else if (c == 'X')
		{
			return 23;
		}
		else if (c == 'Y')
		{
			return 24;
		}
		else if (c == 'Z')
		{
			return 25;
		}
		else if (c == '1')
		{
			return 26;
		}
		else if (c == '2')
		{
			return 27;
		}
		else if (c == '3')
		{
			return 28;
		}
		else if (c == '4')
		{
			return 29;
		}
		else if (c == '5')
		{
			return 30;
		}
		else if (c == '6')
		{
			return 31;
		}
		else if (c == '7')
		{
			return 32;
		}
		else if (c == '8')
		{
			return 33;
		}
		else if (c == '9')
		{
			return 34;
		}
		else if (c == '0')
		{
			return 35;
		}
		else if (c == ':')
		{
			return 36;
		}
		else if (c == '-')
		{
			return 37;
		}
		else if (c == '(')
		{
			return 38;
		}
		else if (c == ')')
		{
			return 39;
		}
		else if (c == '.')
		{
			return 40;
		}
		else if (c == '/')
		{
			return 41;
		}
		else if (c == '&')
		{
			return 42;
		}
		else if (c == '"' || c == '\'')
		{
			return 43;
		}
		else if (c == ' ')
		{
			return 44;
		}
                else if (c == '!')
                {
                    return 45;
                }
                else if (c == ',')
                {
                    return 46;
                }
                else if (c == '?')
                {
                    return 47;
                }
                else if (c == '*')
                {
                    return 48;
                }
                else if (c == '#')
                {
                    return 49;
                }
		else
		{
			// Unknown characters, including lower case when passed in directly, share the space
			// cell, so they draw as blanks while still taking the default advance.
			return 44;
		}
    }
}
