/*
 * Stores the edge indices that bound one triangular face, in three slots that start at -1. addEdge
 * fills them in call order, and a fourth call runs past the end of the array.
 */
package src.delaunaypackage;

public class Face 
{
    int[] edge_indices; // an array of indexes in the edge[] array
    int pointer=0;
    
    public Face()
    {
        edge_indices= new int[3]; // just need 3 indexes
        for (int i=0; i != edge_indices.length; i++)
        {
            edge_indices[i]=Triangulation.Undefined;
        }
    }
    
    public void addEdge(int eI)
    { edge_indices[pointer]=eI;
      pointer++;
    }
    
    public int getEdge_index(int pointer)
    { return edge_indices[pointer];
    }
}
