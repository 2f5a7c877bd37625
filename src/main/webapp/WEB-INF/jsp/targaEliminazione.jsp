<h2>Elimina un'automobile</h2>
<form action="cercaAutomobileTarga.do" method="post">
    Targa: <input type="text" name="targa" value="${formTarga.targa}">
    <input type="submit" value="Cerca">
</form>
